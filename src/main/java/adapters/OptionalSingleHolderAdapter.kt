/*
 * Maps a one-field JSON object to PreviousOccurrenceLeaderboardData. The nested
 * previous-occurrence object, which may be null, is delegated to OptionalItemAdapter.
 */
package adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql4.LeaderboardItem3
import app.graphql4.PreviousOccurrenceLeaderboardData

internal object OptionalSingleHolderAdapter : Adapter<PreviousOccurrenceLeaderboardData> {
  private val FIELD_NAMES = listOf(StringDecoder.decrypt(""))

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): PreviousOccurrenceLeaderboardData {
    var previousOccurrence: LeaderboardItem3? = null

    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        // The nested object is buffered by obj(true) before OptionalItemAdapter parses it. A JSON
        // null short-circuits through nullable() to null.
        0 -> previousOccurrence = OptionalItemAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A missing field still produces a result, holding null.
    return PreviousOccurrenceLeaderboardData(previousOccurrence)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PreviousOccurrenceLeaderboardData,
  ) {
    writer.name(StringDecoder.decrypt(""))
    // The value read into previousOccurrence is written back from the
    // ngpLeaderboard_previousOccurrence property; null becomes JSON null.
    OptionalItemAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpLeaderboard_previousOccurrence)
  }
}

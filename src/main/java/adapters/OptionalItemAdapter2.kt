/*
 * Converts LeaderboardPreviousOccurrenceData, whose single field holds an optional LeaderboardRef
 * that is parsed by ConditionalResultAdapter.
 */
package adapters

import app.graphql4.LeaderboardPreviousOccurrenceData
import app.graphql4.LeaderboardRef
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object OptionalItemAdapter2 : Adapter<LeaderboardPreviousOccurrenceData> {
  private val FIELD_NAMES = listOf(decrypt(""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardPreviousOccurrenceData {
    var previousOccurrence: LeaderboardRef? = null
    while(true) {
      when (reader.selectName(FIELD_NAMES)) {
        // obj(true) reads the nested object into a buffer so that the delegate can read it more
        // than once. nullable() turns a JSON null into null.
        0 -> previousOccurrence = ConditionalResultAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> {
          // The result holds a null reference whether the field was absent or null.
          return LeaderboardPreviousOccurrenceData(previousOccurrence)
        }
      }
    }
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardPreviousOccurrenceData) {
    writer.name(decrypt(""))
    // The field name is written even when the value is null, so the output always contains the
    // key.
    ConditionalResultAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpLeaderboard_previousOccurrence)
  }
}

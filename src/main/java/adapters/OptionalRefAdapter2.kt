/*
 * Maps LeaderboardData to and from a JSON object with one field. That field's value is a nested
 * object handled by ConditionalNodeAdapter, wrapped with obj(true) and nullable(), so a JSON null
 * gives a null ngpLeaderboard_previousOccurrence.
 */
package adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql4.LeaderboardData
import app.graphql4.NgpLeaderboardRef

internal object OptionalRefAdapter2 : Adapter<LeaderboardData> {
      private val NAMES: List<String> = listOf(
    StringDecoder3.decrypt(""), 
  )

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardData {
    var leaderboard: NgpLeaderboardRef? = null
    while (true) {
      when (reader.selectName(NAMES)) {
        // toJson builds the same wrapper chain, and the two must stay identical for written output
        // to read back the same way.
        0 -> leaderboard = ConditionalNodeAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // No !! here: an absent field still yields a LeaderboardData, with a null reference.
    return LeaderboardData(
      ngpLeaderboard_previousOccurrence = leaderboard
    )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: LeaderboardData) {
    writer.name(StringDecoder3.decrypt(""))
    ConditionalNodeAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpLeaderboard_previousOccurrence)
      }

}

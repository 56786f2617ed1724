/*
 * Reads and writes LeaderboardData7, a wrapper around one optional LeaderboardItem4 that
 * OptionalResultAdapter decodes and encodes.
 */
package adapters

import app.graphql4.LeaderboardData7
import app.graphql4.LeaderboardItem4
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object OptionalObjectAdapter : Adapter<LeaderboardData7> {
  private val FIELD_NAMES = listOf(decrypt(""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardData7 {
    var leaderboard: LeaderboardItem4? = null
    while(true) {
      when (reader.selectName(FIELD_NAMES)) {
        // obj(true) reads the nested object into a buffer before OptionalResultAdapter sees it,
        // and nullable() accepts a JSON null.
        0 -> leaderboard = OptionalResultAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> {
          return LeaderboardData7(leaderboard)
        }
      }
    }
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardData7) {
    // The name is always emitted, and the nullable wrapper writes a null leaderboard as a JSON
    // null.
    writer.name(decrypt(""))
    OptionalResultAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpLeaderboard)
  }
}

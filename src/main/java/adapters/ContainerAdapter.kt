/*
 * Converts between a JSON object and LeaderboardData6, whose only field is a nullable
 * LeaderboardField2 read and written through StringWithOptionalAdapter. Reading and writing use
 * the same single entry of RESPONSE_NAMES, so the field name stays the same on both paths.
 */
package adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql4.LeaderboardData6
import app.graphql4.LeaderboardField2

object ContainerAdapter : Adapter<LeaderboardData6> {
    private val RESPONSE_NAMES: List<String> = listOf(TypedItemAdapter.decrypt(""))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardData6 {
      var leaderboard: LeaderboardField2? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) reads the nested object into a buffer before StringWithOptionalAdapter
          // decodes it, and nullable() turns a JSON null into a null leaderboard.
          0 -> leaderboard = StringWithOptionalAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If the key never appears, leaderboard stays null and the result still builds.
      return LeaderboardData6(
        ngpLeaderboard = leaderboard
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: LeaderboardData6) {
      writer.name(TypedItemAdapter.decrypt(""))
      StringWithOptionalAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpLeaderboard)
    }
  }

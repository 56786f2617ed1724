/*
 * Maps a one-field JSON object to LeaderboardData3. The nested leaderboard object, which may be
 * null, is handed to FragmentHolderAdapter in both directions.
 */
package adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql4.LeaderboardData3
import app.graphql4.LeaderboardItem2

internal object OptionalItemHolderAdapter : Adapter<LeaderboardData3> {
  private val FIELD_NAMES = listOf(StringDecoder.decrypt(""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardData3 {
    var leaderboard: LeaderboardItem2? = null

    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        // obj(true) wraps FragmentHolderAdapter so the nested object is buffered, which allows
        // rewinding inside it. nullable() turns a JSON null into a null leaderboard.
        0 -> leaderboard = FragmentHolderAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // An absent field leaves leaderboard null instead of failing.
    return LeaderboardData3(leaderboard)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardData3) {
    writer.name(StringDecoder.decrypt(""))
    // The same wrapped adapter writes the value, so a null ngpLeaderboard comes out as JSON null.
    FragmentHolderAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpLeaderboard)
  }
}

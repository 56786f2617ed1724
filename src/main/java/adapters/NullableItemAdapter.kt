/*
 * Wraps one optional leaderboard object into LeaderboardData2 and delegates the object itself to
 * FieldSelectionAdapter. The value read into the local leaderboard is stored as ngpLeaderboard. An
 * absent key and a JSON null both give null.
 */
package adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql4.LeaderboardData2
import app.graphql4.LeaderboardField

object NullableItemAdapter : Adapter<LeaderboardData2> {
  private val NAMES: List<String> = listOf(StringDecoder3.decrypt(""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardData2 {
    var leaderboard: LeaderboardField? = null
    while (true) {
      when (reader.selectName(NAMES)) {
        // obj(true) reads the whole nested object into a buffer before FieldSelectionAdapter sees
        // it, which lets an inner adapter call rewind() on it. nullable() maps a JSON null to
        // null.
        0 -> leaderboard = FieldSelectionAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return LeaderboardData2(
        ngpLeaderboard = leaderboard
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: LeaderboardData2) {
    writer.name(StringDecoder3.decrypt(""))
    FieldSelectionAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpLeaderboard)
  }
}

/*
 * Wraps a single optional LeaderboardEntry2 inside NgpLeaderboardData and passes the nested object
 * to TypedItemAdapter in both directions.
 */
package adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql4.LeaderboardEntry2
import app.graphql4.NgpLeaderboardData

object WrapperAdapter3 : Adapter<NgpLeaderboardData> {
  private val FIELD_NAMES = listOf(TypedItemAdapter.decrypt(""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLeaderboardData {
    var ngpLeaderboard: LeaderboardEntry2?= null
    while(true) {
      when (reader.selectName(FIELD_NAMES)) {
        // obj(true) reads the nested object into a buffer first, which lets the reader be rewound,
        // and nullable() turns a JSON null into a null ngpLeaderboard.
        0 ->         ngpLeaderboard = TypedItemAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        
        
        else -> break
      }
    }
    return NgpLeaderboardData(
      ngpLeaderboard = ngpLeaderboard)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpLeaderboardData) {
    writer.name(TypedItemAdapter.decrypt(""))
    // A null ngpLeaderboard is written as JSON null under the key, not omitted.
    TypedItemAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpLeaderboard)
  }
}

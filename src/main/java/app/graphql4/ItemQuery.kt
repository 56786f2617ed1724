/*
 * Describes a GraphQL query taking a cursor string and an Int limit, whose reply is parsed through
 * NullableItemAdapter into LeaderboardData2. Apollo reads rootField for the selection set,
 * serializeVariables to emit cursor and then limit, and adapter to decode the response. Equality,
 * hashing and toString use exactly these two fields.
 */
package app.graphql4

import adapters.NullableItemAdapter
import app.graphql.QueryRootType
import app.query.ObjectFieldSelections
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import unnamed.StringTable

class ItemQuery(
  @JvmField val cursor: String,
  @JvmField val limit: Int,
) : Query<LeaderboardData2> {
  override fun adapter(): Adapter<LeaderboardData2> = NullableItemAdapter.obj()

  /**
   * Always throws through error(), so asking this query for its text fails.
   */
  override fun document(): String = error(UpiHandleResult.decryptString(""))

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ItemQuery) return false
    if (cursor != other.cursor) return false
    if (limit != other.limit) return false
    return true
  }

  override fun hashCode(): Int {
    var result = cursor.hashCode()
    // Example: a cursor hash of 10 and limit 20 give 31*10+20 = 330. Large hashes wrap on Int
    // overflow instead of failing.
    result = 31 * result + limit
    return result
  }

  override fun id(): String = UpiHandleResult.decryptString("")

  override fun name(): String = UpiHandleResult.decryptString("")

  override fun rootField(): CompiledField = CompiledField.Builder(
      name = UpiHandleResult.decryptString(StringTable.getString(7742)), type = QueryRootType.objectType()
  ).selections(ObjectFieldSelections.selections).build()

  /**
   * Writes two entries into the object the caller opened, cursor first, then limit. StringAdapter
   * takes the non-null cursor, and IntAdapter writes limit as a JSON number.
   */
  override fun serializeVariables(writer: JsonWriter, adapters: CustomScalarAdapters) {
    writer.name(UpiHandleResult.decryptString(""))
    StringAdapter.toJson(writer, adapters, cursor)
    writer.name(UpiHandleResult.decryptString(""))
    IntAdapter.toJson(writer, adapters, limit)
  }

  /**
   * Prints decrypted pieces around cursor and limit and closes with ')'.
   */
  override fun toString(): String =
      UpiHandleResult.decryptString("") + cursor + UpiHandleResult.decryptString("") + limit + ')'

  companion object
}

/*
 * Describes a paged leaderboard Query for the Apollo runtime. It supplies the operation id and
 * name, the adapter that reads response data into NgpLeaderboardData, the two request variables,
 * and a compiled root field whose selections come from UnionNodeQuerySelections. Instances compare
 * and hash by pageToken and pageSize, so two requests for the same page and size are equal.
 */
package app.graphql4

import adapters.WrapperAdapter3
import app.graphql.QueryRootType
import app.query.UnionNodeQuerySelections
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import unnamed.StringPool

class LeaderboardPageQuery(
  val `pageToken`: String,
  val `pageSize`: Int,
) : Query<NgpLeaderboardData> {
  override fun id(): String = StringTable.lookup("")

  /**
   * No query text is held here: calling document always throws IllegalStateException, so callers
   * get the operation only through id().
   */
  override fun document(): String = throw IllegalStateException(StringTable.lookup(""))

  override fun name(): String = StringTable.lookup("")

  /**
   * obj() turns WrapperAdapter3 into an object adapter, which parses the response data as a JSON
   * object.
   */
  override fun adapter(): Adapter<NgpLeaderboardData> = WrapperAdapter3.obj()

  /**
   * Writes the variables in order as name/value pairs: pageToken through the string adapter, then
   * pageSize through the int adapter.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
    writer.name(StringTable.lookup("")).apply { StringAdapter.toJson(this, customScalarAdapters, pageToken) }
    writer.name(StringTable.lookup("")).apply { IntAdapter.toJson(this, customScalarAdapters, pageSize) }
  }

  override fun rootField(): CompiledField {
    // The root field name comes from a StringPool entry passed through StringTable, and its type
    // is the query root type.
    val builder = CompiledField.Builder(name = StringTable.lookup(StringPool.valueAt(7742)),
        type = QueryRootType.type)
    return builder.selections(UnionNodeQuerySelections.root).build()
  }

  /**
   * An Int's hashCode is the value itself. For example, a token hash h with pageSize 20 gives 31*h
   * + 20.
   */
  override fun hashCode(): Int {
    var result = `pageToken`.hashCode()
    result = 31 * result + `pageSize`.hashCode()
    return result
  }

  override fun toString(): String = buildString {
    append(StringTable.lookup(""))
    append(`pageToken`)
    append(StringTable.lookup(""))
    append(`pageSize`)
    append(')')
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LeaderboardPageQuery) return false

    if (`pageToken` != other.`pageToken`) return false
    if (`pageSize` != other.`pageSize`) return false

    return true
  }

  companion object
}

/*
 * Describes one Apollo GraphQL query that takes a session id, an optional limit and an optional
 * filter, and yields LeaderboardData6. serializeVariables writes those three values as named JSON
 * entries; adapter() supplies the parser for the response; rootField() builds the compiled root
 * field from LastPageAltSelections. The operation id and name come from decryptString. document()
 * throws IllegalStateException instead of returning query text. Equality and hashing cover all
 * three variables.
 */
package app.graphql4

import adapters.ContainerAdapter
import app.graphql.QueryRootType
import app.query.LastPageAltSelections
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import unnamed.StringTable

class LeaderboardQuery3(
    val sessionId: String,
    val limit: Int?,
    val filter: String?,
): Query<LeaderboardData6> {
  override fun id(): String = UpiHandleResult.decryptString("")

  override fun document(): String = throw IllegalStateException(UpiHandleResult.decryptString(""))

  override fun name(): String = UpiHandleResult.decryptString("")

  /**
   * Writes the variables in a fixed order: sessionId through the non-null string adapter, then
   * limit and filter through nullable adapters, so a null limit or filter is written as JSON null
   * rather than left out.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name(UpiHandleResult.decryptString(""))
    StringAdapter.toJson(writer, customScalarAdapters, sessionId)
    // This variable name is looked up in StringTable before it is passed to decryptString, unlike
    // the other two names.
    writer.name(UpiHandleResult.decryptString(StringTable.lookup(7756)))
    NullableIntAdapter.toJson(writer, customScalarAdapters, limit)
    writer.name(UpiHandleResult.decryptString(""))
    NullableStringAdapter.toJson(writer, customScalarAdapters, filter)
  }

  override fun adapter(): Adapter<LeaderboardData6> = ContainerAdapter.obj()

  /**
   * The root is typed as the query root object, and LastPageAltSelections decides which child
   * fields the compiled field covers.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = UpiHandleResult.decryptString(StringTable.lookup(7742)),
    type = QueryRootType.objectType()
  )
  .selections(LastPageAltSelections.selections)
  .build()

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LeaderboardQuery3) return false
    if (sessionId != other.sessionId) return false
    if (limit != other.limit) return false
    if (filter != other.filter) return false
    return true
  }

  /**
   * Example: with limit and filter both null, the hash is 961 times the sessionId hash.
   */
  override fun hashCode(): Int {
    var result = sessionId.hashCode()
    result = 31 * result + (limit?.hashCode() ?: 0)
    result = 31 * result + (filter?.hashCode() ?: 0)
    return result
  }

  /**
   * Unlike the result classes, this toString fetches its labels through decryptString on every
   * call instead of reading cached companion fields.
   */
  override fun toString(): String = buildString {
    append(UpiHandleResult.decryptString(""))
    append(sessionId)
    append(UpiHandleResult.decryptString(""))
    append(limit)
    append(UpiHandleResult.decryptString(""))
    append(filter)
    append(')')
  }
}

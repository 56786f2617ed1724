/*
 * Defines an Apollo query that takes five variables: a required query string, an optional cursor
 * and limit, and filter and sort inputs. Apollo calls serializeVariables to write the variables,
 * rootField to describe the selection tree, and adapter() to parse the response through
 * WrapperAdapter. The query's name and id come from decryptString. The document text is not
 * available here. Equality and hashing cover all five constructor values.
 */
package app.graphql4

import app.adapters.FiveFieldInputAdapter
import app.graphql.QueryRootType
import app.graphql.OptionalQuintet
import app.query.SearchUnionSelections
import adapters.WrapperAdapter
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

class PlayerPreferencesQuery(
  val query: String,
  val cursor: String?,
  val limit: Int?,
  val filter: OptionalQuintet,
  val sort: OptionalQuintet,
) : Query<Query.Data> {
  public override fun name(): String = decryptString("")

  public override fun id(): String = decryptString("")

  /**
   * Calling document() throws IllegalStateException instead of returning a query text, so only
   * name() and id() identify this operation.
   */
  public override fun document(): String = throw IllegalStateException(decryptString("").toString())


  // The response adapter's data type is not exposed to this class.
  @Suppress("UNCHECKED_CAST")
  public override fun adapter(): Adapter<Query.Data> = WrapperAdapter.obj() as Adapter<Query.Data>

  /**
   * Writes the variables in a fixed order, and each writer.name call must be followed at once by
   * its value. The query string goes through the non-null adapter. The nullable adapters write
   * JSON null for a missing cursor or limit.
   */
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name(decryptString(""))
    StringAdapter.toJson(writer, customScalarAdapters, query)
    writer.name(decryptString(""))
    NullableStringAdapter.toJson(writer, customScalarAdapters, cursor)
    writer.name(decryptString(""))
    NullableIntAdapter.toJson(writer, customScalarAdapters, limit)
    writer.name(decryptString(""))
    // filter and sort are both OptionalQuintet, so both go through the same FiveFieldInputAdapter.
    FiveFieldInputAdapter.obj().toJson(writer, customScalarAdapters, filter)
    writer.name(decryptString(""))
    FiveFieldInputAdapter.obj().toJson(writer, customScalarAdapters, sort)
  }

  /**
   * Builds a new CompiledField on every call. Its name comes from a StringTable lookup passed
   * through decryptString, it is typed with QueryRootType.type, and SearchUnionSelections supplies
   * its child selections.
   */
  public override fun rootField(): CompiledField {
    val __field = run {
      val _CompiledField = CompiledField.Builder(decryptString(StringTable.getString(7742)),
          QueryRootType.type)
      val _selections = SearchUnionSelections.selections
      _CompiledField.selections(_selections).build()
    }
    return __field
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PlayerPreferencesQuery) return false

    if (query != other.query) return false
    if (cursor != other.cursor) return false
    if (limit != other.limit) return false
    if (filter != other.filter) return false
    if (sort != other.sort) return false

    return true
  }

  override fun hashCode(): Int {
    var result = query.hashCode()
    // A null cursor or null limit each add 0 before the next multiply. With all optional values
    // null, the result is 31 * (31 * (31 * (31 * queryHash)) + filterHash) + sortHash.
    result = 31 * result + (cursor?.hashCode() ?: 0)
    result = 31 * result + (limit?.hashCode() ?: 0)
    result = 31 * result + filter.hashCode()
    result = 31 * result + sort.hashCode()
    return result
  }

  /**
   * Appends the five fields in constructor order, each after its own separator string, and closes
   * with ')'.
   */
  override fun toString(): String = StringBuilder(decryptString(""))
      .append(query).append(decryptString("")).append(cursor).append(decryptString(""))
      .append(limit).append(decryptString("")).append(filter).append(decryptString(""))
      .append(sort).append(')').toString()

  companion object
}

/*
 * Apollo query that takes one required key string and parses the response into SlotData through
 * NullableObjectWrapperAdapter. rootField gives the query-root selection tree from
 * NodeSelections3.listOf, serializeVariables writes the key as the single variable, and document()
 * throws rather than returning text.
 */
package app.graphql4

import adapters.NullableObjectWrapperAdapter
import app.graphql.QueryRootType
import app.query.NodeSelections3
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import unnamed.StringTable

public class StringQuery(
  public val key: String,
) : Query<SlotData> {
  public override fun name(): String = UpiHandleResult.decryptString("")

  public override fun id(): String = UpiHandleResult.decryptString("")

  public override fun document(): String = error(UpiHandleResult.decryptString(""))

  /**
   * Equality and hashing use only key, so queries built with the same key are treated as the same
   * request.
   */
  public override fun equals(o: Any?): Boolean {
    if (this === o) return true
    if (o !is StringQuery) return false
    if (key != o.key) return false
    return true
  }

  public override fun hashCode(): Int = key.hashCode()

  public override fun toString(): String = UpiHandleResult.decryptString("") + key + ')'

  public override fun adapter(): Adapter<SlotData> = NullableObjectWrapperAdapter.obj()

  /**
   * Shares string-table entry 7742 for the root field name with the other operations, and types
   * the field with the query root.
   */
  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = UpiHandleResult.decryptString(StringTable.lookup(7742)),
    type = QueryRootType.type
  )
      .selections(NodeSelections3.listOf)
      .build()

  /**
   * Writes a single named variable; key is non-null, so StringAdapter always emits a string and
   * never a JSON null.
   */
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
    writer.name(UpiHandleResult.decryptString(""))
    StringAdapter.toJson(writer, customScalarAdapters, key)
  }

  public companion object
}

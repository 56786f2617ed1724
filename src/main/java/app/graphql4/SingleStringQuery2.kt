/*
 * Defines a query sent by operation id that takes one string variable, the key, and reads its
 * answer through OperationDataAdapter wrapped as an object adapter. serializeVariables writes that
 * key under a decoded name. Equality, hashing and text form also depend on the key alone, so two
 * queries built with the same key are equal.
 */
package app.graphql4

import adapters.OperationDataAdapter
import app.graphql.QueryRootType
import app.query.ResultSelections
import app.text.ToStringHelper
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import unnamed.StringTable

class SingleStringQuery2(val key: String) : Query<Query.Data> {

  companion object {
    val OPERATION_ID: String = UpiHandleResult.decryptString("")

    val OPERATION_NAME: String = UpiHandleResult.decryptString("")
  }

  override fun id(): String = OPERATION_ID

  // The operation document is not bundled; only the id is sent.
  override fun document(): String = error(UpiHandleResult.decryptString(""))

  override fun name(): String = OPERATION_NAME

  override fun rootField(): CompiledField {
    // The root field name is decoded from a string table entry and typed as the query root, with
    // ResultSelections as its selection set.
    return CompiledField.Builder(UpiHandleResult.decryptString(StringTable.lookup(7742)), QueryRootType.type).selections(ResultSelections.selections).build()
  }

  override fun adapter(): Adapter<Query.Data> = OperationDataAdapter.obj()

  override fun serializeVariables(writer: JsonWriter, adapters: CustomScalarAdapters) {
    // Writes only a name and a value, so the caller must already have opened the variables object.
    writer.name(UpiHandleResult.decryptString(StringTable.lookup(7747)))
    StringAdapter.toJson(writer, adapters, key)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is SingleStringQuery2) return false

    return true &&
        key == other.key
  }

  override fun hashCode(): Int {
    var result =  key.hashCode()
    return result
  }

  override fun toString(): String = ToStringHelper.finish(StringBuilder(UpiHandleResult.decryptString("")), key, ')')
}

/*
 * Defines an Apollo query with no constructor arguments. Its root field sits on the query root
 * type with the node selections, and ItemHolderAdapter reads the response. serializeVariables
 * writes one constant pair, so every instance sends the same variables, and equality and hashing
 * ignore the instance.
 */
package app.graphql4

import adapters.ItemHolderAdapter
import app.graphql.QueryRootType
import app.graphql.ScalarConstants
import app.query.NodeQuerySelections
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import unnamed.StringTable

class ConstantVariablesQuery : Query<Query.Data> {
  override fun id(): String = StringDecoder2.decryptString("")

  override fun name(): String = StringDecoder2.decryptString("")

  override fun document(): String {
      // Every call throws IllegalStateException with a decoded message, so this operation never
      // returns a text document.
      throw IllegalStateException(StringDecoder2.decryptString("").toString())
  }

  @Suppress("UNCHECKED_CAST")
  override fun adapter(): Adapter<Query.Data> = ItemHolderAdapter.obj() as Adapter<Query.Data>

  override fun rootField(): CompiledField {
      val type = QueryRootType.type
      val fieldName = StringDecoder2.decryptString(StringTable.getString(7742))
      val selections = NodeQuerySelections.selections
      return CompiledField.Builder(fieldName, type).selections(selections).build()
  }

  /**
   * Writes one name/value pair. The key comes from string table entry 7742's neighbour, entry
   * 7753, and the value is a decoded constant, not a field.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
      val key = StringDecoder2.decryptString(StringTable.getString(7753))
      writer.name(key)
      val value = StringDecoder2.decryptString("")
      writer.value(value)
  }

  companion object {
  }

  /**
   * Any two ConstantVariablesQuery instances are equal, which matches hashCode, because that
   * depends only on ScalarConstants.DEFAULT.
   */
  override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ConstantVariablesQuery) return false
      val companion = ScalarConstants.Companion
      return true
  }

  override fun hashCode(): Int {
      val value = ScalarConstants.DEFAULT
      val hash = value.hashCode()
      return hash
  }

  override fun toString(): String {
      val sb = StringBuilder(StringDecoder2.decryptString(""))
      val value = ScalarConstants.DEFAULT
      sb.append(value)
      val closed = sb.append(')')
      val result = closed.toString()
      return result
  }

}

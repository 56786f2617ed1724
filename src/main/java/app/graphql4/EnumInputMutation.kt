/*
 * Defines an Apollo mutation whose single variable is the rawValue of a fixed AppConfig. The root
 * field sits on the mutation root type with the variable-argument selections, and
 * SingleStringAdapter reads the response. Equality, hashing and toString all go through the input
 * field.
 */
package app.graphql4

import adapters.SingleStringAdapter
import app.graphql.AppConfig
import app.graphql.MutationRootType
import app.query.VariableArgumentSelections
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import unnamed.StringTable

class EnumInputMutation : Mutation<Mutation.Data> {
  /**
   * Set to AppConfig.DEFAULT for every instance. serializeVariables sends its rawValue, not the
   * object itself.
   */
  val input: AppConfig = AppConfig.DEFAULT

  override fun id(): String = StringDecoder2.decryptString("")

  override fun name(): String = StringDecoder2.decryptString("")

  override fun document(): String {
      throw IllegalStateException(StringDecoder2.decryptString("").toString())
  }

  @Suppress("UNCHECKED_CAST")
  override fun adapter(): Adapter<Mutation.Data> = SingleStringAdapter.obj() as Adapter<Mutation.Data>

  override fun rootField(): CompiledField {
      val type = MutationRootType.type
      // Takes the field name from string table entry 7742, the same entry the query classes in
      // this package use.
      val fieldName = StringDecoder2.decryptString(StringTable.getString(7742))
      val selections = VariableArgumentSelections.selections
      return CompiledField.Builder(fieldName, type).selections(selections).build()
  }

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
      val key = StringDecoder2.decryptString("")
      writer.name(key)
      val value = this.input
      writer.value(value.rawValue)
  }

  companion object {
  }

  override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is EnumInputMutation) return false
      return input === other.input
  }

  /**
   * Hashes the input only, so every instance gives the hash of AppConfig.DEFAULT.
   */
  override fun hashCode(): Int {
      val value = input
      val hash = value.hashCode()
      return hash
  }

  override fun toString(): String {
      val sb = StringBuilder(StringDecoder2.decryptString(""))
      val value = input
      val appended = sb.append(value)
      val closed = appended.append(')')
      val result = closed.toString()
      return result
  }

}

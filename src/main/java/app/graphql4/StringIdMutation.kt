/*
 * Describes an Apollo mutation that takes one string variable. serializeVariables writes that
 * variable under a single name, rootField selects from the mutation root with SearchSelections,
 * and adapter parses the reply with BlockHolderAdapter. Names and identifiers are produced on each
 * call through StringDecoder2 and StringTable, not stored in fields.
 */
package app.graphql4

import adapters.BlockHolderAdapter
import app.graphql.MutationRootType
import app.query.SearchSelections
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import unnamed.StringTable
import app.text.ToStringHelper

public class StringIdMutation(
  public val value: String,
) : Mutation<Mutation.Data> {
  public override fun id(): String = StringDecoder2.decryptString("")

  public override fun name(): String = StringDecoder2.decryptString("")

  /**
   * Every call throws IllegalStateException, so any path that sends this mutation must work from
   * id() rather than from the document text.
   */
  public override fun document(): String = throw IllegalStateException(StringDecoder2.decryptString(""))

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name(StringDecoder2.decryptString(StringTable.lookup(7747)))
    StringAdapter.toJson(writer, customScalarAdapters, value)
  }

  /**
   * The cast is not checked at runtime because of generic erasure, so a mismatch would only
   * surface when response data is read.
   */
  @Suppress("UNCHECKED_CAST")
  public override fun adapter(): Adapter<Mutation.Data> = BlockHolderAdapter.obj() as Adapter<Mutation.Data>

  public override fun rootField(): CompiledField {
    return CompiledField.Builder(StringDecoder2.decryptString(StringTable.lookup(7742)), MutationRootType.type())
          .selections(SearchSelections.selections)
          .build()
  }

  public override fun toString(): String =
    ToStringHelper.appendAndBuild(StringBuilder(StringDecoder2.decryptString("")), value, ')')

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is StringIdMutation) return false

    if (value != other.value) {
      return false
    }

    return true
  }

  public override fun hashCode(): Int = value.hashCode()

  private companion object
}

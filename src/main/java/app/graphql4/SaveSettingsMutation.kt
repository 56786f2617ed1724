/*
 * Apollo mutation with three variables: a required NamedFilterInput, an optional OptionalTriple
 * and a ScalarConstants config. Its response becomes SaveSettingsData through SingleObjectAdapter.
 * rootField targets the mutation root with MediaSelections, and serializeVariables writes each
 * variable through its own adapter or directly. Here name() reads string-table entry 7757, where
 * the other operations pass an inline string.
 */
package app.graphql4

import adapters.SingleObjectAdapter
import app.adapters.OptionalFieldsAdapter
import app.adapters.StringPairWithOptionalAdapter
import app.graphql.MutationRootType
import app.graphql.NamedFilterInput
import app.graphql.OptionalTriple
import app.graphql.ScalarConstants
import app.query.MediaSelections
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import unnamed.StringTable

public class SaveSettingsMutation(
  public val input: NamedFilterInput,
  public val optionalInput: OptionalTriple?,
  public val config: ScalarConstants,
) : Mutation<SaveSettingsData> {
  public override fun name(): String = UpiHandleResult.decryptString(StringTable.lookup(7757))

  public override fun id(): String = UpiHandleResult.decryptString("")

  public override fun document(): String = error(UpiHandleResult.decryptString(""))

  public override fun equals(o: Any?): Boolean {
    if (this === o) return true
    if (o !is SaveSettingsMutation) return false
    if (input != o.input) return false
    if (optionalInput != o.optionalInput) return false
    if (config != o.config) return false
    return true
  }

  /**
   * Hash over input, optionalInput and config in that order, with null optionalInput contributing
   * 0; for hashes a, 0 and c the result is 31*(31*a + 0) + c.
   */
  public override fun hashCode(): Int {
    var result = input.hashCode()
    result = 31 * result + (optionalInput?.hashCode() ?: 0)
    result = 31 * result + config.hashCode()
    return result
  }

  /**
   * Nulls among the fields print as "null" in the concatenated text.
   */
  public override fun toString(): String = UpiHandleResult.decryptString("") +
      input + UpiHandleResult.decryptString("") + optionalInput + UpiHandleResult.decryptString("") + config + ')'

  public override fun adapter(): Adapter<SaveSettingsData> = SingleObjectAdapter.obj()

  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = UpiHandleResult.decryptString(StringTable.lookup(7742)),
    type = MutationRootType.type
  )
      .selections(MediaSelections.selections)
      .build()

  /**
   * Writes the variables in the order input, optionalInput, config; the name for optionalInput
   * uses table entry 7758 and the name for config uses entry 7753.
   */
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
    writer.name(UpiHandleResult.decryptString(""))
    StringPairWithOptionalAdapter.obj().toJson(writer, customScalarAdapters, input)

    writer.name(UpiHandleResult.decryptString(StringTable.lookup(7758)))
    // The nullable() wrapper writes a JSON null when optionalInput is absent and otherwise hands
    // the object to OptionalFieldsAdapter.
    OptionalFieldsAdapter.obj().nullable().toJson(writer, customScalarAdapters, optionalInput)

    writer.name(UpiHandleResult.decryptString(StringTable.lookup(7753)))
    // config is written through JsonWriter.value directly, with no adapter, so
    // customScalarAdapters has no effect on this variable.
    writer.value(config.value)
  }

  public companion object
}

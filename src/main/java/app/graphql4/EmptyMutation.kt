/*
 * Describes a mutation that takes no variables. It supplies a decoded name and id, a result
 * adapter built on IdValueAdapter, and a root field built on MutationRootType with IdSelections.
 * serializeVariables writes nothing, and document() always throws, so callers can use only the
 * name, id, adapter and root field.
 */
package app.graphql4

import adapters.IdValueAdapter
import app.graphql.MutationRootType
import app.query.IdSelections
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import unnamed.StringTable

class EmptyMutation : Mutation<Mutation.Data> {
  // The operation document is not available at runtime.
  override fun document(): String = error(StringDecoder2.decryptString(""))

  override fun name(): String = StringDecoder2.decryptString(StringTable.lookup(7748))

  override fun id(): String = StringDecoder2.decryptString("")

  override fun adapter(): Adapter<Mutation.Data> = IdValueAdapter.obj()

  /**
   * Writes no entries into the variables object.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {}

  override fun rootField(): CompiledField =
    CompiledField.Builder(name = StringDecoder2.decryptString(StringTable.lookup(7742)), type = MutationRootType.type)
      .selections(IdSelections.selections)
      .build()

  companion object
}

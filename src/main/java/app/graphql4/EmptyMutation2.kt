/*
 * Describes a mutation sent by operation id with no variables, whose response is read by
 * ResultHolderAdapter wrapped as an object adapter. The id and name come from companion values
 * decoded once when the class loads, and rootField ties the mutation root type to the selections
 * from UnionFragmentQuerySelections.
 */
package app.graphql4

import adapters.ResultHolderAdapter
import app.graphql.MutationRootType
import app.query.UnionFragmentQuerySelections
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import unnamed.StringTable

class EmptyMutation2 : Mutation<Mutation.Data> {

  companion object {
    val OPERATION_ID: String = UpiHandleResult.decryptString("")

    val OPERATION_NAME: String = UpiHandleResult.decryptString("")
  }

  override fun id(): String = OPERATION_ID

  // The operation document is not bundled; only the id is sent.
  override fun document(): String = error(UpiHandleResult.decryptString(""))

  override fun name(): String = OPERATION_NAME

  override fun rootField(): CompiledField {
    return CompiledField.Builder(UpiHandleResult.decryptString(StringTable.lookup(7742)), MutationRootType.type).selections(UnionFragmentQuerySelections.selections).build()
  }

  /**
   * The cast is unchecked; obj() wraps the adapter so it reads the surrounding JSON object.
   */
  override fun adapter(): Adapter<Mutation.Data> = ResultHolderAdapter.obj() as Adapter<Mutation.Data>

  /**
   * Writes nothing, since the operation takes no variables.
   */
  override fun serializeVariables(writer: JsonWriter, adapters: CustomScalarAdapters) {
  }
}

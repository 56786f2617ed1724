/*
 * Describes a mutation with no variables to the Apollo runtime: its root field, name, id and
 * response adapter. rootField is built from the mutation root object type, a field name looked up
 * in StringTable and decoded, and the shared NodeSelections selection set.
 */
package app.graphql4

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import adapters.WrappedObjectAdapter
import app.graphql.MutationRootType
import app.query.NodeSelections
import unnamed.StringTable

public class PlaceholderMutation : Mutation<Mutation.Data> {
  public override fun rootField(): CompiledField {
    val type: ObjectType = MutationRootType.type
    val name = EncodedStrings.decode(StringTable.lookup(7742))
    val builder = CompiledField.Builder(name, type).selections(NodeSelections.selections)
    return builder.build()
  }

  /**
   * Writes nothing, since the operation declares no variables.
   */
  public override fun serializeVariables(writer: JsonWriter, adapters: CustomScalarAdapters) {
  }

  public override fun name(): String = EncodedStrings.decode("")

  /**
   * Always throws IllegalStateException, so this operation never supplies document text.
   */
  public override fun document(): String = throw IllegalStateException(EncodedStrings.decode("").toString())

  public override fun adapter(): Adapter<Mutation.Data> = WrappedObjectAdapter.obj() as Adapter<Mutation.Data>

  public override fun id(): String = EncodedStrings.decode("")

  public companion object
}

/*
 * Declares a variable-free GraphQL mutation for Apollo. rootField compiles a root field on
 * MutationRootType with the UserSelections2 selection set, and adapter parses the reply through
 * ObjectWrapperAdapter. Its name and root field come from StringTable entries 7743 and 7742, each
 * run through StringDecoder.
 */
package app.graphql4

import app.graphql.MutationRootType
import adapters.ObjectWrapperAdapter
import app.query.UserSelections2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import unnamed.StringTable

class LeaderboardMutation : Mutation<Mutation.Data> {
  override fun id(): String = StringDecoder.decode("")

  override fun name(): String = StringDecoder.decode(StringTable.lookup(7743))

  /**
   * Throws instead of returning text, so this class supplies no document string.
   */
  override fun document(): String = throw IllegalStateException(StringDecoder.decode(""))

  override fun rootField(): CompiledField = CompiledField.Builder(
    StringDecoder.decode(StringTable.lookup(7742)),
    MutationRootType.type,
  ).selections(UserSelections2.list).build()

  /**
   * obj() wraps the adapter so that it reads the response as a JSON object.
   */
  override fun adapter(): Adapter<Mutation.Data> = ObjectWrapperAdapter.obj()

  // This operation has no variables.
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {}

  companion object
}

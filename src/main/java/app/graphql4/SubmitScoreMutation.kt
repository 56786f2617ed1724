/*
 * Declares a GraphQL mutation with one variable, scoreId. rootField compiles a root field on
 * MutationRootType with UnionSearchSelections, and serializeVariables writes scoreId as a JSON
 * string. adapter parses the reply through NullableRefWrapperAdapter. The variable's name is read
 * from StringTable entry 7744 and decoded before it is written.
 */
package app.graphql4

import app.graphql.MutationRootType
import adapters.NullableRefWrapperAdapter
import app.query.UnionSearchSelections
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import java.io.IOException
import unnamed.StringTable

data class SubmitScoreMutation(
  @JvmField val scoreId: String,
) : Mutation<Mutation.Data> {
  override fun id(): String = StringDecoder.decode("")

  override fun name(): String = StringDecoder.decode("")

  /**
   * Throws rather than returning a document string, so callers must not request it.
   */
  override fun document(): String = throw IllegalStateException(StringDecoder.decode(""))

  override fun rootField(): CompiledField = CompiledField.Builder(
    StringDecoder.decode(StringTable.lookup(7742)),
    MutationRootType.type,
  ).selections(UnionSearchSelections.selections).build()

  /**
   * obj() lets the adapter read the response as a JSON object.
   */
  override fun adapter(): Adapter<Mutation.Data> = NullableRefWrapperAdapter.obj()

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name(StringDecoder.decode(StringTable.lookup(7744)))
    StringAdapter.toJson(writer, customScalarAdapters, scoreId)
  }

  companion object
}

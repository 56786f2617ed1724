/*
 * Declares a GraphQL query with one variable, leaderboardId. rootField compiles a root field on
 * QueryRootType with MergedSelections, and serializeVariables writes the id into the request.
 * adapter parses the reply through OptionalObjectAdapter. The root field name comes from
 * StringTable entry 7742, the same entry both mutations in this package use.
 */
package app.graphql4

import app.graphql.QueryRootType
import adapters.OptionalObjectAdapter
import app.query.MergedSelections
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import java.io.IOException
import unnamed.StringTable

data class LeaderboardQuery(
  @JvmField val leaderboardId: String,
) : Query<Query.Data> {
  override fun id(): String = StringDecoder.decode("")

  override fun name(): String = StringDecoder.decode("")

  /**
   * Always throws, so callers cannot get document text from this class.
   */
  override fun document(): String = throw IllegalStateException(StringDecoder.decode(""))

  override fun rootField(): CompiledField = CompiledField.Builder(
    StringDecoder.decode(StringTable.lookup(7742)),
    QueryRootType.type,
  ).selections(MergedSelections.selections).build()

  override fun adapter(): Adapter<Query.Data> = OptionalObjectAdapter.obj() as Adapter<Query.Data>

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The variable name is written first so that the value written next is paired with it.
    writer.name(StringDecoder.decode(""))
    StringAdapter.toJson(writer, customScalarAdapters, leaderboardId)
  }

  companion object
}

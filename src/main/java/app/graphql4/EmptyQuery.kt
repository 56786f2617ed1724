/*
 * Mirrors EmptyMutation for a query. Its root field uses the same StringTable entry 7742 for the
 * field name, but with QueryRootType and NodeSelections. Its result adapter is ObjectListAdapter
 * wrapped by obj(). The name and id are decoded again on every call rather than cached.
 */
package app.graphql4

import adapters.ObjectListAdapter
import app.graphql.QueryRootType
import app.query.NodeSelections
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import unnamed.StringTable

class EmptyQuery : Query<Query.Data> {
  // The operation document is not available at runtime.
  override fun document(): String = error(StringDecoder2.decryptString(""))

  override fun name(): String = StringDecoder2.decryptString("")

  override fun id(): String = StringDecoder2.decryptString("")

  override fun adapter(): Adapter<Query.Data> = ObjectListAdapter.obj() as Adapter<Query.Data>

  /**
   * No variables exist, so nothing is written.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {}

  override fun rootField(): CompiledField =
    CompiledField.Builder(name = StringDecoder2.decryptString(StringTable.lookup(7742)), type = QueryRootType.type)
      .selections(NodeSelections.selections)
      .build()

  companion object
}

/*
 * Wraps a single required nested object: fromJson reads it through StringAndNestedAdapter into a
 * NodeWrapper, and toJson writes it back under the same field name.
 */
package app.graphql5

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

public object SingleFieldAdapter : Adapter<NodeWrapper> {
  private val RESPONSE_NAMES: List<String> = listOf(EncodedStringAdapter.decodeString(""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NodeWrapper {
    var node: TypedLeaderboardEntry? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj(true) buffers the nested object in memory before StringAndNestedAdapter reads it.
        0 -> node =
            StringAndNestedAdapter.obj(true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // node!! throws NullPointerException when the field was absent; a JSON null fails earlier
    // inside the object adapter, since no nullable() wrapper is applied.
    return NodeWrapper(
      node =
          node!!,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NodeWrapper,
  ) {
    writer.name(EncodedStringAdapter.decodeString(""))
    StringAndNestedAdapter.obj(true).toJson(writer, customScalarAdapters, value.node)
  }
}

/*
 * Maps a CursorEdge to a JSON object with a required string at key index 0 and an optional nested
 * object at index 1. The string goes through StringAdapter. The nested object goes through
 * NamedGraphAdapter, wrapped by obj(true) and nullable(). toJson writes both fields in the same
 * index order that fromJson reads them.
 */
package app.graphql5

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object OptionalLinkAdapter : Adapter<CursorEdge> {
  /**
   * List position is the selectName index: 0 fills cursor and 1 fills node.
   */
  private val keys = listOf(StringDecoder.decodeString(""), StringDecoder.decodeString(""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CursorEdge {
    var cursor: String? = null
    var node: PinotUiEntityWrapper? = null
    while(true) {
      when (reader.selectName(this.keys)) {
        0 -> cursor = StringAdapter.fromJson(reader, customScalarAdapters)
        // obj(true) asks for the nested object to be buffered before NamedGraphAdapter reads it,
        // unlike the plain obj() used by the other adapters here. nullable() lets a JSON null
        // become a null node.
        1 -> node = NamedGraphAdapter.obj(true).nullable()
            .fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // cursor!! throws NullPointerException when no field matched index 0. node may stay null.
    return CursorEdge(
      cursor = cursor!!
      , node = node
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CursorEdge,
  ) {
    writer.name(StringDecoder.decodeString(""))
    StringAdapter.toJson(writer, customScalarAdapters, `value`.cursor)
    writer.name(StringDecoder.decodeString(""))
    NamedGraphAdapter.obj(true).nullable().toJson(writer,
        customScalarAdapters, `value`.node)
  }
}

/*
 * Reads and writes a cursor edge as a JSON object with a required cursor string and an optional
 * node object, with KEYS index 0 for the cursor and 1 for the node. fromJson collects both names
 * in any order, and writeValue writes the cursor first.
 */
package app.graphql5

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object PairAdapter5 : Adapter<CursorEdge2> {
  private val KEYS: List<String> = listOf(decodeString(""),
      decodeString(""))

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CursorEdge2 {
    var cursor_: String? = null
    var node_: TypedCarouselSection? = null
    while (true) {
      when (reader.selectName(KEYS)) {
        0 -> cursor_ = StringAdapter.fromJson(reader, customScalarAdapters)
        // obj(true) reads the node through a buffered reader, and nullable() turns a JSON null
        // into a null node.
        1 -> node_ = StringWithOptionalNodeAdapter.obj(true).nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // A missing cursor makes the !! throw NullPointerException, while a missing node just stays
    // null.
    return CursorEdge2(cursor = cursor_!!, node = node_)
  }

  public fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CursorEdge2,
  ) {
    writer.name(decodeString(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.cursor)

    writer.name(decodeString(""))
    StringWithOptionalNodeAdapter.obj(true).nullable().toJson(writer,
        customScalarAdapters, value.node)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CursorEdge2,
  ) {
    writeValue(writer, customScalarAdapters, value)
  }
}

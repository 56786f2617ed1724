/*
 * Reads and writes an Edge as a required cursor string plus an optional node object parsed by
 * SectionAdapter2. Both directions handle the two fields in the same order.
 */
package app.graphql5

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PairAdapter2 : Adapter<Edge> {
  private val FIELD_NAMES = listOf(EncodedStringAdapter.decodeString(""),
      EncodedStringAdapter.decodeString(""))

  const val SIZE_HINT = 8

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Edge {
    var cursorVal: String? = null
    var nodeVal: AppIconEntity? = null

    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> cursorVal = StringAdapter.fromJson(reader, customScalarAdapters)
        // obj(true) buffers the node object before SectionAdapter2 reads it, which lets that
        // adapter rewind within the node. toJson uses the same wrapper.
        1 -> nodeVal = SectionAdapter2.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    Edge.cursorParamName
    // A missing cursor makes `!!` throw NullPointerException; a missing node stays null.
    return Edge(
        cursorVal!!,
        nodeVal
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`:
      Edge) {
    writer.name(EncodedStringAdapter.decodeString(""))
    StringAdapter.toJson(writer, customScalarAdapters, `value`.cursor)
    writer.name(EncodedStringAdapter.decodeString(""))
    SectionAdapter2.obj(true).nullable().toJson(writer,
        customScalarAdapters, `value`.node)
  }
}

/*
 * Converts EdgeNode to and from JSON. It carries two integers, an arbitrary JSON payload read by
 * AnyAdapter and a nested object handled by KeyedNodeAdapter. fromJson gathers them by selectName
 * index and requires all four, and toJson writes them back in the same field order.
 */
package app.graphql5

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import unnamed.StringTable

object PositionAdapter : Adapter<EdgeNode> {
  /**
   * The first two names come from StringTable and must match the names toJson writes for index and
   * size. The list order is the index that the when in fromJson branches on.
   */
  private val FIELD_NAMES = listOf(decodeString(str = StringTable.getString(7793)), decodeString(str =
      StringTable.getString(7794)), decodeString(str = ""), decodeString(str = ""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EdgeNode {
    var index: Int? = null
    var size: Int? = null
    var `payload`: Any? = null
    var `meta`: PublicUserHolder? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> index = IntAdapter.fromJson(reader, customScalarAdapters)
        1 -> size = IntAdapter.fromJson(reader, customScalarAdapters)
        2 -> `payload` = AnyAdapter.fromJson(reader, customScalarAdapters)
        3 -> `meta` = KeyedNodeAdapter.obj(true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Every field is required. Any field that was not read stays null, and its assertion then
    // throws NullPointerException.
    return EdgeNode(
      index = index!!,
      size = size!!,
      payload = `payload`!!,
      meta = `meta`!!,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: EdgeNode
  ) {
    writer.name(decodeString(str = StringTable.getString(7793)))
    IntAdapter.toJson(writer, customScalarAdapters, value.index)
    writer.name(decodeString(str = StringTable.getString(7794)))
    IntAdapter.toJson(writer, customScalarAdapters, value.size)
    writer.name(decodeString(str = ""))
    AnyAdapter.toJson(writer, customScalarAdapters, value.payload)
    writer.name(decodeString(str = ""))
    KeyedNodeAdapter.obj(true).toJson(writer, customScalarAdapters, value.meta)
  }

  const val VERSION: Int = 8
}

/*
 * Apollo adapter for an EdgeList, made of a header object and a list of items. It reads them by
 * name in whatever order they arrive and writes the header first, then the items.
 */
package app.graphql5

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

object ListAdapter : Adapter<EdgeList> {
  private val selectionNames: List<String> = listOf(EncodedStringAdapter.decodeString(""), EncodedStringAdapter.decodeString(""))

  @JvmField
  val version: Int = 8

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      EdgeList {
    var header: PageInfoHolder? = null
    var items: List<NodeWrapper>? = null

    while (true) {
      when (reader.selectName(selectionNames)) {
        // obj(true) buffers the nested object so that its adapter can rewind within it.
        0 -> header = StringWithNestedAdapter.obj(true).fromJson(reader, customScalarAdapters)
        1 -> items = SingleFieldAdapter.obj().list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Both fields are required: if either name never appeared, !! throws NullPointerException.
    return EdgeList(
      header = header!!,
      items = items!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: EdgeList,
  ) {
    writer.name(EncodedStringAdapter.decodeString(""))
    StringWithNestedAdapter.obj(true).toJson(writer, customScalarAdapters, value.header)
    writer.name(EncodedStringAdapter.decodeString(""))
    // The list adapter writes a JSON array with each item as its own object.
    SingleFieldAdapter.obj().list().toJson(writer, customScalarAdapters, value.items)
  }
}

/*
 * Reads and writes DataWrapper as an object with one field. PinotWrapperAdapter converts that
 * field's value, which may be JSON null.
 */
package app.graphql5

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import unnamed.StringTable

object ObjectWrapperAdapter : Adapter<DataWrapper> {
  private val names: List<String> =
      listOf(EncodedStringAdapter.decodeString(StringTable.lookup(7808)))

  public val version: Int = 8

  override public fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      DataWrapper {
    var data: PinotEntityRef? = null
    while (true) {
      when (reader.selectName(names)) {
        // obj(true) buffers the nested object before PinotWrapperAdapter reads it, so the inner
        // adapter may rewind over it. nullable() turns a JSON null into a null data.
        0 -> data =
            PinotWrapperAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return DataWrapper(
      data = data
    )
  }

  override public fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DataWrapper
  ) {
    writer.name(EncodedStringAdapter.decodeString(StringTable.lookup(7808)))
    // A null data is written as JSON null under the same name rather than being left out.
    PinotWrapperAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.data)
  }
}

/*
 * Converts a NamedHandle between JSON and objects. It holds a required type-name string and a
 * nullable handle object that NullableStringAdapter reads without buffering. toJson writes the two
 * keys in the order FIELD_NAMES lists them.
 */
package adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql4.FullHandleWrapper
import app.graphql4.NamedHandle
import unnamed.StringTable

object NamedObjectAdapter2 : Adapter<NamedHandle> {
  private val FIELD_NAMES = listOf(StringDecoder3.decrypt(""),
      StringDecoder3.decrypt(StringTable.entry(7765)))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NamedHandle {
    var typename: String? = null
    var handle: FullHandleWrapper? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        // obj(false) reads the nested object without buffering it first, and nullable() turns a
        // JSON null into a null handle.
        1 -> handle = adapters.NullableStringAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing type name makes !! throw NullPointerException, while a missing handle stays null.
    return NamedHandle(typename!!, handle)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: NamedHandle,
  ) {
    writer.name(StringDecoder3.decrypt(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name(StringDecoder3.decrypt(StringTable.entry(7765)))
    adapters.NullableStringAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.handle)
  }
}

/*
 * Converts HandleHolder to and from a JSON object with one field. That field holds either a nested
 * object handled by StringPairAdapter2 or null.
 */
package adapters

import app.graphql4.HandleData
import app.graphql4.HandleHolder
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

// Reads HandleHolder, the handle a successful set-handle answers with (its one field, read by StringPairAdapter2).
object OptionalPayloadWrapperAdapter : Adapter<HandleHolder> {
  private val FIELD_NAMES: List<String> = listOf(
    StringDecoder3.decrypt("")
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HandleHolder {
    var handle: HandleData? = null
    while(true) {
      when(reader.selectName(FIELD_NAMES)) {
        // obj() opens the nested object around StringPairAdapter2 without buffering it, and
        // nullable() accepts a JSON null. An absent field also leaves handle null.
        0 -> handle = StringPairAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return HandleHolder(handle)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HandleHolder) {
    writer.name(StringDecoder3.decrypt(""))
    // A null handle is written as a JSON null under the field name, not omitted.
    StringPairAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.handle)
  }
}

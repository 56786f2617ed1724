/*
 * Maps one JSON object to ValueHolder and back. fromJson scans the object's keys for the single
 * field in FIELD_NAMES, and toJson writes that field name followed by the value.
 */
package adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql4.ValueHolder

// Reads ValueHolder, the optional localized string of an error reason (as NullableStringHolderAdapter does for ValueHolder2).
object ListItemAdapterRef : Adapter<ValueHolder> {
  private val FIELD_NAMES: List<String> = listOf(
    StringDecoder3.decrypt("")
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ValueHolder {
    var value: String? = null
    while(true) {
      // selectName skips keys that are not in FIELD_NAMES. It returns a non-listed result once the
      // object's keys run out, which ends the loop. If the field is a JSON null or is absent,
      // value stays null.
      when(reader.selectName(FIELD_NAMES)) {
        0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return ValueHolder(value)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ValueHolder) {
    writer.name(StringDecoder3.decrypt(""))
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
  }
}

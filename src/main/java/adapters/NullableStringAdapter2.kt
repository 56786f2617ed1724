/*
 * Maps a JSON object with one optional string field to a DescriptionHolder and back.
 */
package adapters

import app.graphql4.DescriptionHolder
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object NullableStringAdapter2 : Adapter<DescriptionHolder> {
  private val FIELD_NAMES = listOf(decrypt(""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DescriptionHolder {
    var description: String? = null
    while(true) {
      when (reader.selectName(FIELD_NAMES)) {
        // NullableStringAdapter accepts a JSON null, so description stays null whether the value
        // is null or the field is absent.
        0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> {
          // The object has ended here. A repeated field name would overwrite description with the
          // later value.
          return DescriptionHolder(description)
        }
      }
    }
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DescriptionHolder) {
    writer.name(decrypt(""))
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
  }
}

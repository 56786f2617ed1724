/*
 * Reads and writes a DescriptionField as an object with one nullable string. fromJson yields a
 * null description when the field is absent or JSON null; toJson always writes the name, with a
 * null value when description is null.
 */
package adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql4.DescriptionField

object NullableStringHolderAdapter3 : Adapter<DescriptionField> {
   public const val VERSION: Int = 8

  private val FIELD_NAMES: List<String> = listOf(StringDecoder3.decrypt(""))

  override  fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      DescriptionField {
    var description: String? = null
    while(true) {
      when(reader.selectName(FIELD_NAMES)) {
        // NullableStringAdapter accepts a JSON null here, so no check is needed after the loop.
        0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return DescriptionField(
      description = description
    )
  }

  override  fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DescriptionField,
  ) {
    writer.name(StringDecoder3.decrypt(""))
    // A null description is written as a JSON null rather than left out, so the field name is
    // present on every write.
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
  }
}

/*
 * Reads and writes a Description, whose only field is a nullable string, as the fields of a JSON
 * object; toJson writes only the name and value, not the object's braces.
 */
package adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql4.Description

internal object NullableStringValueAdapter : Adapter<Description> {
      private val NAMES: List<String> = listOf(
    StringDecoder3.decrypt(""), 
  )

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Description {
    var description: String? = null
    // Loops until selectName returns anything other than 0; if the field never appears,
    // description stays null and no error is raised.
    while (true) {
      when (reader.selectName(NAMES)) {
        0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return Description(
      description = description
    )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Description) {
    writer.name(StringDecoder3.decrypt(""))
    // NullableStringAdapter writes a JSON null when description is null, so the field is always
    // present in the output.
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      }

}

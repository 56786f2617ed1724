/*
 * Maps DescriptionText to and from a JSON object with one nullable string, looping over response
 * names to read it and writing it back under the same name.
 */
package adapters

import app.graphql4.DescriptionText
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object NullableStringHolderAdapter4 : Adapter<DescriptionText> {
  private val RESPONSE_NAMES: List<String> = listOf(
    StringDecoder3.decrypt("")
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      DescriptionText {
    var description: String? = null
    // Unlisted fields are skipped; reaching the end of the object makes selectName return -1,
    // which breaks the loop.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // description stays null when the field is missing or explicitly null.
    return DescriptionText(
      description = description,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DescriptionText,
  ) {
    writer.name(
      StringDecoder3.decrypt("")
    )
    // A null description is still written, as a JSON null.
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
  }
}

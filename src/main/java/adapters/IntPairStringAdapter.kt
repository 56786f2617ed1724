/*
 * Converts the three nullable validation limits of a StringValidation between JSON and the model.
 * fromJson matches each field name to its slot by its position in RESPONSE_NAMES, and toJson
 * writes the same three fields in a fixed order.
 */
package adapters

import app.graphql4.StringValidation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object IntPairStringAdapter : Adapter<StringValidation> {
  /**
   * Order matters: index 0 fills maxLength, 1 fills minLength and 2 fills validationPattern, so
   * reordering this list changes where each value lands.
   */
  private val RESPONSE_NAMES: List<String> = listOf(
    StringDecoder3.decrypt(""),
    StringDecoder3.decrypt(""),
    StringDecoder3.decrypt("")
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      StringValidation {
    var maxLength: Int? = null
    var minLength: Int? = null
    var validationPattern: String? = null
    // Fields may arrive in any order. A field absent from the response stays null, and a repeated
    // one keeps its last value; the loop ends when selectName reports no further names.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> maxLength = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        1 -> minLength = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        2 -> validationPattern =
            NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // No checks are made here, so a minLength above maxLength passes through unchanged.
    return StringValidation(
      maxLength = maxLength,
      minLength = minLength,
      validationPattern = validationPattern,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: StringValidation,
  ) {
    // Null values are still written, as explicit JSON nulls, so all three field names always
    // appear in the output.
    writer.name(
      StringDecoder3.decrypt("")
    )
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.maxLength)
    writer.name(
      StringDecoder3.decrypt("")
    )
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.minLength)
    writer.name(
      StringDecoder3.decrypt("")
    )
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.validationPattern)
  }
}

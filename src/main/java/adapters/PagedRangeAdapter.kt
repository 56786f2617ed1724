/*
 * Converts between a JSON object and TextFieldRules, whose minLength, maxLength and
 * validationPattern are all optional and independent of each other.
 */
package adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql4.TextFieldRules

object PagedRangeAdapter : Adapter<TextFieldRules> {
    /**
     * The order of this list matters: index 0 maps to minLength, 1 to maxLength and 2 to
     * validationPattern.
     */
    private val RESPONSE_NAMES: List<String> = listOf(TypedItemAdapter.decrypt(""), TypedItemAdapter.decrypt(""), TypedItemAdapter.decrypt(""))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TextFieldRules {
      var minLength: Int? = null
      var maxLength: Int? = null
      var validationPattern: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The nullable adapters accept a JSON null, and a key that never appears also leaves its
          // value null, so no field here is required.
          0 -> minLength = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> maxLength = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> validationPattern = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return TextFieldRules(
        minLength = minLength,
        maxLength = maxLength,
        validationPattern = validationPattern
      )
    }

    /**
     * All three names are written even when their values are null, so the output carries explicit
     * nulls rather than omitting keys.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: TextFieldRules) {
      writer.name(TypedItemAdapter.decrypt(""))
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.minLength)
      writer.name(TypedItemAdapter.decrypt(""))
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.maxLength)
      writer.name(TypedItemAdapter.decrypt(""))
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.validationPattern)
    }
  }

/*
 * Serializes HandleRules, a set of constraints made of an optional minimum length, an optional
 * maximum length, an optional pattern and a required flag. fromJson collects each field by its
 * index in FIELD_NAMES. toJson writes all four fields in that same index order and passes nulls
 * through the nullable adapters.
 */
package app.graphql5

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object NullableRecordAdapter : Adapter<HandleRules> {
  private val FIELD_NAMES = listOf(EncodedStringAdapter.decodeString(""), EncodedStringAdapter.decodeString(""), EncodedStringAdapter.decodeString(""), EncodedStringAdapter.decodeString(""))

  const val VERSION = 8

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HandleRules {
    var minLength: Int? = null
    var maxLength: Int? = null
    var pattern: String? = null
    var required: Boolean? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        // Indexes 0 to 2 use nullable adapters, so an explicit JSON null and an absent field both
        // leave the value null.
        0 -> minLength = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        1 -> maxLength = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        2 -> pattern = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // Unlike the other three fields, this one uses the non-null BooleanAdapter, so reading a
        // JSON null here fails.
        3 -> required = BooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // The !! throws a NullPointerException when the required field never appeared, for example
    // when the input is an empty object {}.
    return HandleRules(
        handleMinLength = minLength,
        handleMaxLength = maxLength,
        handlePattern = pattern,
        isHandleRequired = required!!
    )}

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HandleRules) {
    writer.name(EncodedStringAdapter.decodeString(""))
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.handleMinLength)
    writer.name(EncodedStringAdapter.decodeString(""))
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.handleMaxLength)
    writer.name(EncodedStringAdapter.decodeString(""))
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.handlePattern)
    writer.name(EncodedStringAdapter.decodeString(""))
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isHandleRequired)
  }
}

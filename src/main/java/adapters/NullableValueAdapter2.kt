/*
 * Converts a PreferredLanguage to and from a JSON object with one nullable string field, using one
 * decrypted name for both reading and writing.
 */
package adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql4.PreferredLanguage

object NullableValueAdapter2 : Adapter<PreferredLanguage> {
  private val FIELD_NAMES = listOf(decrypt(""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PreferredLanguage {
    var _value: String? = null

    // An absent field and a JSON null field both give PreferredLanguage(null); only index 0 stores
    // anything.
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> _value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return PreferredLanguage(_value)
  }

  /**
   * Emits the name and then the string or JSON null. It adds only these to an object that the
   * caller has begun and will end.
   */
  fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: PreferredLanguage) {
    writer.name(decrypt(""))
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: PreferredLanguage) {
    writeValue(writer, customScalarAdapters, value)
  }

  const val SIZE = 8
}

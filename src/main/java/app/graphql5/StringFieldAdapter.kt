/*
 * Reads and writes UrlHolder as a JSON object with one nullable string field, whose name comes
 * from decoding a StringTable entry.
 */
package app.graphql5

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import unnamed.StringTable

public object StringFieldAdapter : Adapter<UrlHolder> {
  /**
   * The name is decoded once here for reading and again on every toJson call, so both must use the
   * same table entry for the JSON to round-trip.
   */
  private val RESPONSE_NAMES: List<String> = listOf(EncodedStringAdapter.decodeString(StringTable.lookup(7806)))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UrlHolder {
    var url: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // NullableStringAdapter maps JSON null to null; an absent field also leaves url null.
        0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return UrlHolder(url)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UrlHolder,
  ) {
    writer.name(EncodedStringAdapter.decodeString(StringTable.lookup(7806)))
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
  }
}

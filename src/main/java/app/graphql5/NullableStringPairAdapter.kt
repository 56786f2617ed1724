/*
 * Reads and writes DeepLinkData as two nullable string fields, universalLinkUri and
 * displaySubtitle. fromJson matches incoming names by their position in FIELD_NAMES, and toJson
 * writes the same two names in the same order.
 */
package app.graphql5

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object NullableStringPairAdapter : Adapter<DeepLinkData> {
  /**
   * Position sets meaning: index 0 fills universalLinkUri and index 1 fills displaySubtitle.
   * Swapping the entries would swap the fields when reading.
   */
  private val FIELD_NAMES: List<String> = listOf(
    EncodedStringAdapter.decodeString(""),
    EncodedStringAdapter.decodeString("")
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeepLinkData {
    var universalLinkUri: String? = null
    var displaySubtitle: String? = null
    while (true) {
      // Any result other than 0 or 1 ends the loop. A field that never appears stays null, and a
      // repeated field keeps its last value.
      when (reader.selectName(FIELD_NAMES)) {
        0 -> universalLinkUri = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> displaySubtitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return DeepLinkData(
      universalLinkUri = universalLinkUri,
      displaySubtitle = displaySubtitle
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeepLinkData) {
    // Writes only name and value pairs; it does not begin or end a JSON object itself. Each name
    // is decoded at the moment it is written.
    writer.name(EncodedStringAdapter.decodeString(""))
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.universalLinkUri)
    writer.name(EncodedStringAdapter.decodeString(""))
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.displaySubtitle)
  }

  const val SIZE = 8

}

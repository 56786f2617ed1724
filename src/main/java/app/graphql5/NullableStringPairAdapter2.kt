/*
 * Converts an Endpoint to and from a JSON object with two optional string fields, url and key, in
 * that order.
 */
package app.graphql5

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import unnamed.StringTable

object NullableStringPairAdapter2 : Adapter<Endpoint> {
  private val responseNames: List<String> =
      listOf(
          EncodedStringAdapter.decodeString(StringTable.getString(7806)),
          EncodedStringAdapter.decodeString(StringTable.getString(7805)))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Endpoint {
    // Both fields are nullable, so a missing field never throws here: an object with neither name
    // yields Endpoint(null, null).
    var url: String? = null
    var key: String? = null
    while (true) {
      // Index 0 of responseNames fills url and index 1 fills key. The else branch returns once
      // selectName matches neither name.
      when (reader.selectName(responseNames)) {
        0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> key = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else ->
            return Endpoint(
                url,
                key,
            )
      }
    }
  }

  override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Endpoint
  ) {
    // Null values are still written, so both names always appear in the output.
    writer.name(EncodedStringAdapter.decodeString(StringTable.getString(7806)))
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    writer.name(EncodedStringAdapter.decodeString(StringTable.getString(7805)))
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.key)
  }
}

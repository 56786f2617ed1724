/*
 * Reads and writes a LinkUrl as a JSON object with one optional string field. Its name is decoded
 * from StringTable entry 7806.
 */
package app.graphql5

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import unnamed.StringTable

public object NameAdapter : Adapter<LinkUrl> {
  private val fieldNames: List<String> = listOf(StringDecoder.decode(StringTable.lookup(7806)))

  public override fun fromJson(
    reader: JsonReader,
    customAdapter: CustomScalarAdapters,
  ): LinkUrl {
    var url: String? = null

    while (true) {
      when (reader.selectName(fieldNames)) {
        // NullableStringAdapter accepts JSON null, so an explicit null and an absent field both
        // leave url null.
        0 -> url = NullableStringAdapter.fromJson(reader, customAdapter)
        else -> break
      }
    }
    // No field is required here, so an empty object gives LinkUrl(url = null).
    return LinkUrl(url = url)
  }

  public override fun toJson(
    writer: JsonWriter,
    customAdapter: CustomScalarAdapters,
    `value`: LinkUrl,
  ) {
    writer.name(StringDecoder.decode(StringTable.lookup(7806)))
    NullableStringAdapter.toJson(writer, customAdapter, value.url)
  }
}

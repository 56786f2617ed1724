/*
 * Converts between a JSON object with one nullable string field and LinkUrl. The key comes from
 * StringTable entry 7777 decoded through TypedItemAdapter.decrypt, and toJson writes that same
 * key.
 */
package adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql5.LinkUrl
import unnamed.StringTable

object NullableStringValueAdapter2 : Adapter<LinkUrl> {
  private val FIELD_NAMES = listOf(TypedItemAdapter.decrypt(StringTable.lookup(7777)))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LinkUrl {
    var url: String? = null
    while(true) {
      // Only index 0 stores a value; when selectName reports no further listed field the loop
      // breaks, so a missing field yields a LinkUrl whose url is null.
      when (reader.selectName(FIELD_NAMES)) {
        0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return LinkUrl(
      url = url)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LinkUrl) {
    writer.name(TypedItemAdapter.decrypt(StringTable.lookup(7777)))
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
  }
}

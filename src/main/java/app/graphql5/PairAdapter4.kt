/*
 * Apollo adapter for a ServiceEndpoint holding two nullable strings, url and key. Their JSON field
 * names are looked up in StringTable and decoded.
 */
package app.graphql5

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import unnamed.StringTable

object PairAdapter4 : Adapter<ServiceEndpoint> {
  /**
   * Index 0 of this list maps to url and index 1 maps to key, and fromJson depends on that order.
   */
  private val selectionNames: List<String> =
      listOf(EncodedStringAdapter.decodeString(StringTable.getString(7806)), EncodedStringAdapter.decodeString(StringTable.getString(7805)))

  @JvmField
  val version: Int = 8

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ServiceEndpoint {
    var url: String? = null
    var key: String? = null

    // Either field may be absent or null. It then stays null and no exception is raised.
    while (true) {
      when (reader.selectName(selectionNames)) {
        0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> key = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return ServiceEndpoint(
      url = url,
      key = key
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ServiceEndpoint,
  ) {
    // Uses the same two table lookups as selectionNames, so the names written here match the ones
    // fromJson expects.
    writer.name(EncodedStringAdapter.decodeString(StringTable.getString(7806)))
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    writer.name(EncodedStringAdapter.decodeString(StringTable.getString(7805)))
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.key)
  }

}

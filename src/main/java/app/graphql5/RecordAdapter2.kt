/*
 * Converts a RecordFragmentData to and from a flat JSON object of seven fields. Each field is read
 * by its index in keys and written back in the same order, 0 to 6. Indexes 0, 1 and 3 are read as
 * strings and are required. Indexes 2, 4 and 5 pass through NullableAnyAdapter and accept any JSON
 * value, including null. Index 6 is an optional Int.
 */
package app.graphql5

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import unnamed.StringTable

public object RecordAdapter2 : Adapter<RecordFragmentData> {
  /**
   * Entries 0 and 5 are decoded from StringTable lookups and the rest from literals. An entry's
   * position is the when branch that handles it, so reordering shifts values into the wrong
   * properties.
   */
  private val keys = listOf(StringDecoder.decodeString(StringTable.lookup(7799)),
      StringDecoder.decodeString(""), StringDecoder.decodeString(""),
      StringDecoder.decodeString(""), StringDecoder.decodeString(""),
      StringDecoder.decodeString(StringTable.lookup(7807)), StringDecoder.decodeString(""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      RecordFragmentData {
    var id: String? = null
    var title: String? = null
    var payload: Any? = null
    var thumbnail: String? = null
    var url: Any? = null
    var badge: Any? = null
    var count: Int? = null
    while(true) {
      when (reader.selectName(this.keys)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> payload = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
        // The value at index 3 lands in the local thumbnail, which becomes the constructor's url.
        // toJson writes value.url back under the same index 3 name, so a round trip keeps it in
        // place.
        3 -> thumbnail = StringAdapter.fromJson(reader, customScalarAdapters)
        // Likewise, the local url from index 4 becomes extra, and badge from index 5 becomes meta.
        4 -> url = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
        5 -> badge = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
        6 -> count = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // id, title and the index 3 value are forced with !!, so a missing field throws
    // NullPointerException. payload, extra, meta and count may stay null.
    return RecordFragmentData(
      id = id!!
      , title = title!!
      , payload = payload
      , url = thumbnail!!
      , extra = url
      , meta = badge
      , count = count
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RecordFragmentData,
  ) {
    // Names are written using the same decoded entries as keys, in index order, so output fed back
    // to fromJson maps to the same properties.
    writer.name(StringDecoder.decodeString(StringTable.lookup(7799)))
    StringAdapter.toJson(writer, customScalarAdapters, `value`.id)

    writer.name(StringDecoder.decodeString(""))
    StringAdapter.toJson(writer, customScalarAdapters, `value`.title)

    writer.name(StringDecoder.decodeString(""))
    NullableAnyAdapter.toJson(writer, customScalarAdapters, `value`.payload)

    writer.name(StringDecoder.decodeString(""))
    StringAdapter.toJson(writer, customScalarAdapters, `value`.url)

    writer.name(StringDecoder.decodeString(""))
    NullableAnyAdapter.toJson(writer, customScalarAdapters, `value`.extra)

    writer.name(StringDecoder.decodeString(StringTable.lookup(7807)))
    NullableAnyAdapter.toJson(writer, customScalarAdapters, `value`.meta)

    writer.name(StringDecoder.decodeString(""))
    // NullableIntAdapter writes JSON null when count is null.
    NullableIntAdapter.toJson(writer, customScalarAdapters, `value`.count)
  }
}

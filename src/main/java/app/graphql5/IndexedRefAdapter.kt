/*
 * Converts PagedItem to and from a JSON object with a required integer count and an optional
 * nested item handled by DimensionsAdapter. The position of each name in FIELD_NAMES decides which
 * branch of fromJson reads its value.
 */
package app.graphql5

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

internal object IndexedRefAdapter : Adapter<PagedItem> {
  private val FIELD_NAMES = listOf(EncodedStringAdapter.decodeString(""), EncodedStringAdapter.decodeString(""))

  const val VERSION = 8

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PagedItem {
    var count: Int? = null
    var item: AppInfo? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> count = IntAdapter.fromJson(reader, customScalarAdapters)
        // obj().nullable() turns a JSON null into a null item instead of passing it to
        // DimensionsAdapter.
        1 -> item = DimensionsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    

    // count must appear in the input, or the !! throws a NullPointerException; item may stay null.
    return PagedItem(
        count = count!!,
        item = item
    )}

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PagedItem) {
    writer.name(EncodedStringAdapter.decodeString(""))
    IntAdapter.toJson(writer, customScalarAdapters, value.count)
    writer.name(EncodedStringAdapter.decodeString(""))
    DimensionsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.item)
  }
}

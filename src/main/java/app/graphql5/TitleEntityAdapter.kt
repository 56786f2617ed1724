/*
 * Converts a two-string value, a required first string and an optional second, to and from JSON,
 * reading keys by their position in selectNames and writing them back in the same order.
 */
package app.graphql5

import com.netflix.nfgsdk.internal.graphql.data.fragment.CpuMetrics
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import unnamed.StringTable

object TitleEntityAdapter : Adapter<CpuMetrics> {
  private val selectNames = listOf(StringDecoder.decode(""), StringDecoder.decode(StringTable.lookup(7789)))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CpuMetrics {
    var title: String? = null; var subtitle: String? = null
    while (true) {
      when (reader.selectName(selectNames)) {
         // The first string goes through the non-null StringAdapter while the second allows null;
         // leaving out the first makes the !! in the final branch throw.
         0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
         1 -> subtitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
         else -> return CpuMetrics(title!!, subtitle)
      }
    }
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CpuMetrics) {
    // The constructor's first and second arguments come back out as __typename and value, and a
    // null second value is written as JSON null.
    writer.name(StringDecoder.decode("")); StringAdapter.toJson(writer, customScalarAdapters, value.__typename); writer.name(StringDecoder.decode(StringTable.lookup(7789))); NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
  }
}

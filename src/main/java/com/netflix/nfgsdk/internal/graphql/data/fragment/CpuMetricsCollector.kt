/*
 * Reads and writes a CpuFrequencyMetricsCollectorInitializer as a JSON object with a single
 * optional value field.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object CpuMetricsCollector {
  object ValueAdapter : Adapter<CpuFrequencyMetricsCollectorInitializer> {
    val RESPONSE_NAMES: List<String> = listOf(
      "value"
    )
    const val STABLE: Int = 8

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CpuFrequencyMetricsCollectorInitializer {
      var value: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }
      // There is no missingField check here, so an absent key and an explicit JSON null both give
      // value = null.
      return CpuFrequencyMetricsCollectorInitializer(
        value = value
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CpuFrequencyMetricsCollectorInitializer
    ) {
      // The key is always written, as JSON null when value is null, so on a round trip an absent
      // key comes back as an explicit null.
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }
}

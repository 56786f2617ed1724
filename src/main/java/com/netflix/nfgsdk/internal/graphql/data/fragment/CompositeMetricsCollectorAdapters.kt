/*
 * Converts a JSON object with optional "key" and "url" strings to and from
 * CompositeMetricsCollector, accepting the fields in any order.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object CompositeMetricsCollectorAdapters {
  object CompositeMetricsCollectorAdapter : Adapter<CompositeMetricsCollector> {
    val RESPONSE_NAMES: List<String> = listOf(
      "key",
      "url"
    )
    const val FIELD_COUNT: Int = 8

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CompositeMetricsCollector {
      var key: String? = null
      var url: String? = null
      // Both fields are nullable, so an absent or JSON-null field stays null instead of failing;
      // {"url":"u"} yields key null and url "u".
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> key = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> url= NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else ->
              return CompositeMetricsCollector(
                key = key,
                url = url
              )
        }
      }
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CompositeMetricsCollector
    ) {
      // Both names are always written, with null values written as JSON null, so the output never
      // drops a field.
      writer.name("key")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.key)

      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }
}

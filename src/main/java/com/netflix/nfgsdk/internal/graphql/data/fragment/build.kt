/*
 * Converts a JSON object holding one "block" field to a StatefulSystemMetricsCollector and back.
 * The outer adapter, set, handles only that field and hands the nested object to getMetric through
 * obj(). getMetric reads and writes the nested "status" and "createdAt" fields. A missing required
 * field makes reading fail through missingField.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.type.SocialListBlocksStart
import com.netflix.nfgsdk.internal.graphql.data.type.d.reinitForVppa

object build {
  object set : Adapter<StatefulSystemMetricsCollector> {
    /**
     * The position of each name in this list is the case number the when below matches on.
     */
    @JvmField
    val putMetric: List<String> = listOf("block")

    fun CompositeMetrics(reader: JsonReader, adapters: CustomScalarAdapters): StatefulSystemMetricsCollector {
      var metric: StatefulSystemMetricsCollector.putMetric? = null
      while (true) {
        // selectName gives the index of the next key within putMetric, so 0 means "block"; any
        // other result ends the loop.
        when (reader.selectName(putMetric)) {
          // obj() wraps getMetric so the nested JSON object is opened and closed around its
          // fields.
          0 -> metric = getMetric.obj().fromJson(reader, adapters)
          else -> break
        }
      }
      // If "block" never appeared, missingField throws instead of building an object with a null
      // field.
      return StatefulSystemMetricsCollector(
        metric ?: missingField(reader, "block")
      )
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatefulSystemMetricsCollector {
      return CompositeMetrics(reader, customScalarAdapters)
    }

    fun set(writer: JsonWriter, adapters: CustomScalarAdapters, value: StatefulSystemMetricsCollector) {
      writer.name("block")
      // Only the field name and its nested object are written here; opening and closing the outer
      // object is left to the caller.
      getMetric.obj().toJson(writer, adapters, value.diff())
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StatefulSystemMetricsCollector) {
      set(writer, customScalarAdapters, value)
    }
  }

  object getMetric : Adapter<StatefulSystemMetricsCollector.putMetric> {
    @JvmField
    val diff: List<String> = listOf("status", "createdAt")

    fun CompositeMetrics(reader: JsonReader, adapters: CustomScalarAdapters): StatefulSystemMetricsCollector.putMetric {
      var status: SocialListBlocksStart? = null
      // createdAt has no required check, so a missing key leaves it null.
      var createdAt: Any? = null
      while (true) {
        when (reader.selectName(diff)) {
          // Index 0 is "status" and index 1 is "createdAt", matching their order in diff.
          0 -> status = reinitForVppa.set(reader, adapters)
          1 -> createdAt = NullableAnyAdapter.fromJson(reader, adapters)
          else -> break
        }
      }
      // status is required, while a null createdAt is passed through unchanged.
      return StatefulSystemMetricsCollector.putMetric(
        status ?: missingField(reader, "status"),
        createdAt,
      )
    }

    /**
     * This overload differs from the reader version only by its parameters, and it writes status
     * before createdAt.
     */
    fun CompositeMetrics(writer: JsonWriter, adapters: CustomScalarAdapters, value: StatefulSystemMetricsCollector.putMetric) {
      writer.name("status")
      reinitForVppa.set(writer, adapters, value.set())
      writer.name("createdAt")
      NullableAnyAdapter.toJson(writer, adapters, value.diff())
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatefulSystemMetricsCollector.putMetric {
      return CompositeMetrics(reader, customScalarAdapters)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StatefulSystemMetricsCollector.putMetric) {
      CompositeMetrics(writer, customScalarAdapters, value)
    }
  }
}

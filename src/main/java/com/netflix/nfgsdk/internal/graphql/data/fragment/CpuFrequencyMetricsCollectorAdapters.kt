/*
 * Reads and writes CpuFrequencyMetricsCollector values as JSON through Apollo's Adapter interface.
 * fromJson reads the five plain fields by name, then rewinds the reader twice so that two further
 * adapters can each parse the same object into the utilities and event parts. toJson writes the
 * five fields in the same order and then lets those two adapters add their output to the same
 * object. CompositeMetricsAdapter handles each element of the tags list, which carries a single
 * nullable displayName.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object CpuFrequencyMetricsCollectorAdapters {
  object CpuFrequencyMetricsCollectorAdapter : Adapter<CpuFrequencyMetricsCollector> {
    /**
     * Order matters: selectName returns the index into this list, and the when branches below rely
     * on index 0 being __typename through index 4 being tags.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "gameId", "unifiedEntityId",
        "title", "tags")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CpuFrequencyMetricsCollector {
      var __typename: String? = null
      var gameId: Int? = null
      var unifiedEntityId: String? = null
      var title: String? = null
      var tags: List<CpuFrequencyMetricsCollector.CompositeMetrics?>? = null
      var utilities: Utilities? = null
      var event: logEvent? = null
      // Any index outside 0..4 ends the loop. After that the three required fields must be set or
      // missingField fails the read, while title and tags may stay null.
      loop@ while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> gameId = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> unifiedEntityId = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj() reads each element as an object, the inner nullable() allows null elements and
          // the outer nullable() allows a null list, so a tags value of [null, {...}] gives a
          // two-entry list whose first entry is null.
          4 -> tags = CompositeMetricsAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The fragment spreads read the same object again from its start
      reader.rewind()
      utilities = simpleArrayMapEquals.set.CompositeMetrics(reader, customScalarAdapters)
      reader.rewind()
      event = dumpEvent.putMetric.putMetric(reader, customScalarAdapters)
      return CpuFrequencyMetricsCollector(
        __typename ?: missingField(reader, "__typename"),
        gameId ?: missingField(reader, "gameId"),
        unifiedEntityId ?: missingField(reader, "unifiedEntityId"),
        title,
        tags,
        utilities,
        event
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`:
        CpuFrequencyMetricsCollector) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.CompositeMetrics())

      writer.name("gameId")
      IntAdapter.toJson(writer, customScalarAdapters, value.set())

      writer.name("unifiedEntityId")
      StringAdapter.toJson(writer, customScalarAdapters, value.putMetric())

      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.getMetric())

      writer.name("tags")
      CompositeMetricsAdapter.obj().nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.diff())

      // No name is written before the two fragment adapters, so their output lands inside the
      // current object next to the fields written above.
      simpleArrayMapEquals.set.set(writer, customScalarAdapters, value.getMetrics())

      dumpEvent.putMetric.getMetric(writer, customScalarAdapters, value.equals())
    }

    const val VERSION: Int = 8
  }

  object CompositeMetricsAdapter : Adapter<CpuFrequencyMetricsCollector.CompositeMetrics> {
    val RESPONSE_NAMES: List<String> = listOf("displayName")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CpuFrequencyMetricsCollector.CompositeMetrics {
      var displayName: String? = null
      // Reads only displayName, and the loop stops on any other index, so displayName stays null
      // when it is absent.
      loop@ while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> displayName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return CpuFrequencyMetricsCollector.CompositeMetrics(
        displayName
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`:
        CpuFrequencyMetricsCollector.CompositeMetrics) {
      writer.name("displayName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.putMetric())
    }

    const val VERSION: Int = 8
  }
}

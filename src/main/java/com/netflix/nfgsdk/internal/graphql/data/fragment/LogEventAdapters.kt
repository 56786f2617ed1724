/*
 * Converts a log event between JSON and its model objects. The outer adapter handles the single
 * subGame key and hands the nested object to the inner adapter, which reads and writes two
 * nullable strings. Each reader stores fields in local variables in whatever order the keys
 * arrive, then builds the result once the key loop ends.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

public object LogEventAdapters {
  public object LogEventAdapter : Adapter<logEvent> {
    public val RESPONSE_NAMES: List<String> = listOf("subGame")

    /**
     * Reads a logEvent. A missing or null subGame gives null rather than an error.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): logEvent {
      var subGame: logEvent.CompositeMetrics? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() opens and closes the nested JSON object around SubGameAdapter, and nullable()
          // turns a JSON null into a null field instead of passing it on.
          0 -> subGame = SubGameAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return logEvent(
        subGame = subGame
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: logEvent,
    ) {
      writer.name("subGame")
      SubGameAdapter.obj().nullable().toJson(writer, customScalarAdapters,  value.putMetric())
    }
  }

  public object SubGameAdapter : Adapter<logEvent.CompositeMetrics> {
    public val RESPONSE_NAMES: List<String> = listOf("universalLinkUri", "displaySubtitle")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): logEvent.CompositeMetrics {
      var universalLinkUri: String? = null
      var displaySubtitle: String? = null
      // Keys may come in any order. The loop ends once selectName yields anything other than 0 or
      // 1, and any field not read stays null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> universalLinkUri = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> displaySubtitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return logEvent.CompositeMetrics(
        universalLinkUri = universalLinkUri,
        displaySubtitle = displaySubtitle
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: logEvent.CompositeMetrics,
    ) {
      // Only names and values are written here. The enclosing object is opened and closed by the
      // caller, as the obj() wrapper above does.
      writer.name("universalLinkUri")
      NullableStringAdapter.toJson(writer, customScalarAdapters,  value.putMetric())
      writer.name("displaySubtitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters,  value.getMetric())
    }
  }
}

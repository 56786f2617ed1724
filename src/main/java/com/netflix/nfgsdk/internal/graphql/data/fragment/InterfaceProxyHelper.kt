package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object InterfaceProxyHelper {
  /**
   * Reads __typename and then passes the same object to close.putMetric. The reader must be
   * buffered for this, and callers supply one through obj(true).
   */
  object Button : Adapter<createInterfaceProxy.diff> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): createInterfaceProxy.diff {
      var typename: String? = null
      // The loop ends once selectName returns an index outside RESPONSE_NAMES. A repeated key
      // overwrites the earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment fields live in the same object, so it is read again from the start
      reader.rewind()
      val tck = close.putMetric.fromJson(reader, customScalarAdapters)
      // __typename is required, so an absent value fails through missingField instead of yielding
      // null.
      return createInterfaceProxy.diff(
        typename ?: missingField(reader, "__typename"),
        tck
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: createInterfaceProxy.diff) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.getMetric())
      // close.putMetric writes its fields into this same object right after __typename, under no
      // name of its own.
      close.putMetric.toJson(writer, customScalarAdapters, value.set())
    }
  }

  object LoggingData : Adapter<createInterfaceProxy.set> {
    val RESPONSE_NAMES: List<String> = listOf("impressionToken")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): createInterfaceProxy.set {
      var impressionToken: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> impressionToken = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return createInterfaceProxy.set(impressionToken)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: createInterfaceProxy.set) {
      writer.name("impressionToken")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.CompositeMetrics())
    }
  }

  object InterfaceProxy : Adapter<createInterfaceProxy> {
    val RESPONSE_NAMES: List<String> = listOf("displayString", "loggingData", "buttons")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): createInterfaceProxy {
      var displayString: String? = null
      var loggingData: createInterfaceProxy.set? = null
      var buttons: List<createInterfaceProxy.diff?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> displayString = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // LoggingData reads its object only once, so obj() without buffering is enough.
          1 -> loggingData = LoggingData.obj().nullable().fromJson(reader, customScalarAdapters)
          // obj(true) buffers each button object so that Button.fromJson can rewind it. The outer
          // nullable allows a null list, and the inner one allows a null element.
          2 -> buttons = Button.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return createInterfaceProxy(
        displayString,
        loggingData,
        buttons
      )
    }

    /**
     * Fields are written in this fixed order, whatever order they were read in.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: createInterfaceProxy) {
      writer.name("displayString")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.set())
      writer.name("loggingData")
      LoggingData.obj().nullable().toJson(writer, customScalarAdapters, value.getMetric())
      writer.name("buttons")
      Button.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.CompositeMetrics())
    }
  }
}

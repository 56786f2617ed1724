/*
 * Converts Snapshot objects between JSON and Kotlin. AddSessionListeners reads id, createTimestamp
 * and directDownload, and passes the nested directDownload object to Data, which holds one
 * base64Data string. Every field is required, so a read fails through missingField when any is
 * absent. Writing emits the names in the same order as RESPONSE_NAMES.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object Logger {
  object Data : Adapter<Snapshot.DirectDownload> {
    val RESPONSE_NAMES: List<String> = listOf("base64Data")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Snapshot.DirectDownload {
      var base64Data: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> base64Data = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // base64Data is returned as the raw string; nothing here decodes it.
      return Snapshot.DirectDownload(
        base64Data ?: missingField(reader, "base64Data")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Snapshot.DirectDownload) {
      writer.name("base64Data")
      StringAdapter.toJson(writer, customScalarAdapters, value.base64Data)
    }
  }

  object AddSessionListeners : Adapter<Snapshot> {
    val RESPONSE_NAMES: List<String> = listOf("id", "createTimestamp", "directDownload")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Snapshot {
      var id: String? = null
      var createTimestamp: Any? = null
      var directDownload: Snapshot.DirectDownload? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // AnyAdapter keeps createTimestamp untyped, taking whatever JSON value arrives.
          1 -> createTimestamp = AnyAdapter.fromJson(reader, customScalarAdapters)
          // Plain obj() is enough because Data reads its object straight through without
          // rewinding.
          2 -> directDownload = Data.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // For example, an object with id and directDownload but no createTimestamp throws from the
      // missingField call that names createTimestamp.
      return Snapshot(
        id ?: missingField(reader, "id"),
        createTimestamp ?: missingField(reader, "createTimestamp"),
        directDownload ?: missingField(reader, "directDownload")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Snapshot) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("createTimestamp")
      AnyAdapter.toJson(writer, customScalarAdapters, value.createTimestamp)
      writer.name("directDownload")
      Data.obj().toJson(writer, customScalarAdapters, value.directDownload)
    }
  }
}

/*
 * Reads and writes a PinotGallerySection whose nested "entities" object holds both a __typename
 * and the fields of a fragment handled by
 * DeviceBatteryMetricsCollector.DeviceBatteryMetricsAdapter. CompositeMetrics opens the entities
 * object with obj(true), which buffers it. set then reads that object twice: once for __typename
 * and, after rewind, once for the fragment. On write, set places __typename and the fragment's
 * output in that same object.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object fromLibcore {

  object set : Adapter<PinotGallerySection.Entities> {
    @JvmField
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotGallerySection.Entities {
      return putMetric(reader, customScalarAdapters)
    }

    fun getMetric(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PinotGallerySection.Entities
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // No key is written before this call, so whatever the fragment writes lands in the same
      // object as __typename.
      DeviceBatteryMetricsCollector.DeviceBatteryMetricsAdapter.writeMetrics(writer, customScalarAdapters, value.pinotEntityConnection)
    }

    fun putMetric(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotGallerySection.Entities {
      var __typename: String? = null

      loop@while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Read the same object again for the fragment's own fields
      reader.rewind()
      val _deviceBatteryMetrics = DeviceBatteryMetricsCollector.DeviceBatteryMetricsAdapter.readMetrics(reader,
          customScalarAdapters)

      // __typename is checked only after the fragment read, so a missing __typename makes
      // missingField throw after readMetrics has already run.
      return PinotGallerySection.Entities(
        __typename ?: missingField(reader, "__typename"),
        _deviceBatteryMetrics
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotGallerySection.Entities) {
      getMetric(writer, customScalarAdapters, value)
    }
  }

  object CompositeMetrics : Adapter<PinotGallerySection> {
    @JvmField
    val RESPONSE_NAMES: List<String> = listOf("entities")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotGallerySection {
      return putMetric(reader, customScalarAdapters)
    }

    fun putMetric(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotGallerySection {
      var _entities: PinotGallerySection.Entities? = null

      loop@while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // The true argument buffers the entities object, and the rewind in set.putMetric depends
          // on that buffer; a JSON null skips set entirely.
          0 -> _entities = set.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }

      return PinotGallerySection(_entities)
    }

    fun putMetric(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotGallerySection) {
      writer.name("entities")
      // Uses the same buffered, nullable wrapper as the read side, so a null entities value is
      // written as a JSON null.
      set.obj(true).nullable().toJson(writer, customScalarAdapters, value.entities)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotGallerySection) {
      putMetric(writer, customScalarAdapters, value)
    }
  }
}

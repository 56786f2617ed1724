/*
 * Reads and writes a list section whose optional entities object carries a type name plus the
 * paging fields handled by DeviceBatteryMetricsCollector. GetBatteryLevelAdapter passes the
 * entities object to EntityAdapter through a buffered, nullable wrapper. EntityAdapter reads
 * __typename, rewinds, and hands the same object to readMetrics, so both sets of fields share one
 * JSON object. Writing mirrors this: __typename first, then the metrics fields, inside the
 * still-open object.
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

/**
 * Adapters for PinotListSection, whose entity carries the DeviceBatteryMetrics fields in its own
 * object.
 */
public object DeviceBatteryMetricsCollector1 {
  public object GetBatteryLevelAdapter : Adapter<PinotListSection> {
    public val ENTITIES_NAMES: List<String> = listOf("entities")

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): PinotListSection = readBatteryLevel(reader, adapters)



    override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: PinotListSection) {
      writeBatteryLevel(writer, adapters, value)
    }

    /**
     * Nothing here is required, so an absent or null entities field yields a section with null
     * entities rather than an error.
     */
    public fun readBatteryLevel(reader: JsonReader, adapters: CustomScalarAdapters): PinotListSection {
      var entities: PinotListSection.Entities? = null

      while (true) {
        when (reader.selectName(ENTITIES_NAMES)) {
          // Buffering is needed for the rewind in readEntity, since that function reads the same
          // object twice.
          0 -> entities = EntityAdapter.obj(true).nullable()
              .fromJson(reader, adapters)
          else -> break
        }
      }

      

      return PinotListSection(
          entities = entities
      )
    }

    public fun writeBatteryLevel(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      value: PinotListSection,
    ) {
      
      writer.name("entities")
      EntityAdapter.obj(true).nullable()
          .toJson(writer, adapters, value.entities)
    }

    public const val VERSION: Int = 8
  }

  public object EntityAdapter : Adapter<PinotListSection.Entities> {
    public val ENTITY_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): PinotListSection.Entities = readEntity(reader, adapters)



    override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: PinotListSection.Entities) {
      writeEntity(writer, adapters, value)
    }

    public fun readEntity(reader: JsonReader, adapters: CustomScalarAdapters): PinotListSection.Entities {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(ENTITY_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, adapters)
          else -> break
        }
      }

      

      // The fragment fields are read from the same object again after the type name.
      reader.rewind()
      
      // The reader is already inside the entity object, so readMetrics is called without obj(). It
      // throws through missingField if totalCount or pageInfo is absent.
      val metrics = DeviceBatteryMetricsCollector.DeviceBatteryMetricsAdapter.readMetrics(reader, adapters)
      return PinotListSection.Entities(
          `__typename` = __typename ?: missingField(reader, "__typename"),
          pinotEntityConnection = metrics
      )
    }

    public fun writeEntity(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      value: PinotListSection.Entities,
    ) {
      
      writer.name("__typename")
      StringAdapter.toJson(writer, adapters, value.__typename)
      // This toJson writes no braces, so the metrics fields join __typename in the entity object
      // rather than forming a nested one.
      DeviceBatteryMetricsCollector.DeviceBatteryMetricsAdapter.toJson(writer, adapters, value.pinotEntityConnection)
    }

    public const val VERSION: Int = 8
  }
}

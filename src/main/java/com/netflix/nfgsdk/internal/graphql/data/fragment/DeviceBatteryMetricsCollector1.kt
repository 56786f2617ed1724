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
 * Adapters for getBatteryLevel, whose entity carries the DeviceBatteryMetrics fields in its own
 * object.
 */
public object DeviceBatteryMetricsCollector1 {
  public object GetBatteryLevelAdapter : Adapter<getBatteryLevel> {
    public val ENTITIES_NAMES: List<String> = listOf("entities")

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): getBatteryLevel = readBatteryLevel(reader, adapters)



    override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: getBatteryLevel) {
      writeBatteryLevel(writer, adapters, value)
    }

    public fun readBatteryLevel(reader: JsonReader, adapters: CustomScalarAdapters): getBatteryLevel {
      var entities: getBatteryLevel.Entity? = null

      while (true) {
        when (reader.selectName(ENTITIES_NAMES)) {
          // obj(true) buffers the entity so readEntity can rewind it. A JSON null leaves entities
          // null.
          0 -> entities = EntityAdapter.obj(true).nullable()
              .fromJson(reader, adapters)
          else -> break
        }
      }

      

      return getBatteryLevel(
          entities = entities
      )
    }

    public fun writeBatteryLevel(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      value: getBatteryLevel,
    ) {
      
      writer.name("entities")
      EntityAdapter.obj(true).nullable()
          .toJson(writer, adapters, value.entities)
    }

    public const val VERSION: Int = 8
  }

  public object EntityAdapter : Adapter<getBatteryLevel.Entity> {
    public val ENTITY_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): getBatteryLevel.Entity = readEntity(reader, adapters)



    override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: getBatteryLevel.Entity) {
      writeEntity(writer, adapters, value)
    }

    public fun readEntity(reader: JsonReader, adapters: CustomScalarAdapters): getBatteryLevel.Entity {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(ENTITY_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, adapters)
          else -> break
        }
      }

      

      // The fragment fields are read from the same object again after the type name.
      reader.rewind()
      
      // readMetrics scans the whole rewound object, so totalCount and pageInfo must sit beside
      // __typename or missingField throws.
      val metrics = DeviceBatteryMetricsCollector.DeviceBatteryMetricsAdapter.readMetrics(reader, adapters)
      return getBatteryLevel.Entity(
          `__typename` = __typename ?: missingField(reader, "__typename"),
          metrics = metrics
      )
    }

    public fun writeEntity(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      value: getBatteryLevel.Entity,
    ) {
      
      writer.name("__typename")
      StringAdapter.toJson(writer, adapters, value.__typename)
      // This adds totalCount, edges and pageInfo to the entity's own object, not as a nested
      // value.
      DeviceBatteryMetricsCollector.DeviceBatteryMetricsAdapter.toJson(writer, adapters, value.metrics)
    }

    public const val VERSION: Int = 8
  }
}

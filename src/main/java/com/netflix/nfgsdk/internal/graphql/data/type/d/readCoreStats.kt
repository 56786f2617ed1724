/*
 * Lets Apollo convert DeviceBatteryMetricsCollector1 values to and from their JSON string, so
 * response fields of that type are parsed and input fields are written as strings.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.DeviceBatteryMetricsCollector1

/** Reads and writes a DeviceBatteryMetricsCollector1 (plan feature icon) by its raw value. */
object readCoreStats : Adapter<DeviceBatteryMetricsCollector1> {
  /**
   * The !! makes a null from nextString() throw; every string is mapped by fromValue.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeviceBatteryMetricsCollector1 =
      DeviceBatteryMetricsCollector1.fromValue(reader.nextString()!!)

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeviceBatteryMetricsCollector1) {
    writer.value(value.rawValue)
  }
}

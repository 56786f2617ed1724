/*
 * Lets Apollo convert ExternalControllerDisconnected values to and from their JSON string, so
 * response fields of that type are parsed and input fields are written as strings.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.ExternalControllerDisconnected

/** Reads and writes an ExternalControllerDisconnected (NGPPresence_Status) by its raw value. */
object init : Adapter<ExternalControllerDisconnected> {
  /**
   * The !! makes a null from nextString() throw; every string is mapped by fromValue.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ExternalControllerDisconnected =
      ExternalControllerDisconnected.fromValue(reader.nextString()!!)

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ExternalControllerDisconnected) {
    writer.value(value.rawValue)
  }
}

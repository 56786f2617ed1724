/*
 * Converts NavigationLevel values to and from their JSON string without implementing Apollo's
 * Adapter, so callers call diff to read and putMetric to write.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.NavigationLevel

/** Reads and writes a NavigationLevel (NGPSocial_EvidenceType) by its raw value. */
object shouldSample {
  /**
   * A null from nextString() throws at the !!; strings go through fromRawValue.
   */
  fun diff(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NavigationLevel =
      NavigationLevel.fromRawValue(reader.nextString()!!)

  fun putMetric(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NavigationLevel) {
    writer.value(value.rawValue)
  }
}

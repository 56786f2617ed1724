/*
 * Converts DetailsPage values to and from their JSON string without implementing Apollo's Adapter,
 * so callers read with CompositeMetrics and write with getMetric.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.DetailsPage

/** Reads and writes a DetailsPage (GameDetailsPageType) by its raw value. */
object skipSpaces {
  /**
   * A null from nextString() throws at the !!; strings go through fromRawValue.
   */
  fun CompositeMetrics(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DetailsPage =
      DetailsPage.fromRawValue(reader.nextString()!!)

  fun getMetric(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DetailsPage) {
    writer.value(value.rawValue)
  }
}

/*
 * Converts JSON, using Apollo's Adapter interface, for a result holding a list under
 * ngpStat_submitStatValuesAsInts; each element keeps its __typename together with a fragment
 * parsed from the same element. StatValuesAdapter wraps ErrorAdapter as a list of buffered
 * objects. ErrorAdapter reads __typename, rewinds, and lets the removeContext.CompositeMetrics
 * adapter read the element again. toJson keeps the same order, writing __typename and then the
 * fragment's fields into one object.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

public object getErrorReporter {
  public object StatValuesAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.NetworkError.getMetric> {
    public val fieldNames: List<String> = listOf("ngpStat_submitStatValuesAsInts")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): com.netflix.nfgsdk.internal.graphql.data.NetworkError.getMetric {
      var ngpStat_submitStatValuesAsInts: List<com.netflix.nfgsdk.internal.graphql.data.NetworkError.set>?
          = null
      while (true) {
        when (reader.selectName(fieldNames)) {
          // obj(true) buffers every element so that ErrorAdapter's rewind works, and list() maps
          // the array elements in order, so an empty array gives an empty list.
          0 -> ngpStat_submitStatValuesAsInts =
              ErrorAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField throws when the key is absent, and it smart-casts the list to non-null for
      // the constructor.
      if (ngpStat_submitStatValuesAsInts == null) {
        missingField(reader, "ngpStat_submitStatValuesAsInts")
      }
      return com.netflix.nfgsdk.internal.graphql.data.NetworkError.getMetric(
        ngpStat_submitStatValuesAsInts
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.NetworkError.getMetric,
    ) {
      writer.name("ngpStat_submitStatValuesAsInts")
      ErrorAdapter.obj(true).list().toJson(writer, customScalarAdapters,
          value.set())
    }
  }

  public object ErrorAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.NetworkError.set> {
    public val fieldNames: List<String> = listOf("__typename")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): com.netflix.nfgsdk.internal.graphql.data.NetworkError.set {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(fieldNames)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The fragment reads the same object again from the start.
      reader.rewind()
      // The fragment adapter receives the rewound reader and reads the whole element, including
      // fields this adapter skipped.
      val ngpError =
          com.netflix.nfgsdk.internal.graphql.data.fragment.removeContext.CompositeMetrics.getMetric(reader, customScalarAdapters)
      // This check runs only after the fragment read, so the fragment parses first and
      // missingField throws afterwards.
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return com.netflix.nfgsdk.internal.graphql.data.NetworkError.set(
        __typename,
        ngpError
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.NetworkError.set,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.diff())

      // No begin/endObject here: the fragment writes its fields right after __typename, inside the
      // object opened by the obj(true) wrapper in StatValuesAdapter.
      com.netflix.nfgsdk.internal.graphql.data.fragment.removeContext.CompositeMetrics.getMetric(writer, customScalarAdapters,
          value.set())
    }
  }
}

/*
 * Converts a reportPlayer response between JSON and the getPath model classes. ReportPlayerAdapter
 * requires the reportPlayer field and passes its buffered object to ReportPlayerResultAdapter,
 * which reads __typename, rewinds, and always parses isSuccess through IsSuccessAdapter with no
 * type check. Writing mirrors this, emitting __typename and isSuccess side by side in one object.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.getPath

object ProcFileReaderParseException {

  object ReportPlayerAdapter : Adapter<getPath.CompositeMetrics> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): getPath.CompositeMetrics {
      var reportPlayer: getPath.diff? = null

      while (true) {
        when (reader.selectName(ReportPlayerAdapter.names)) {
          // obj(true) buffers the nested object so that ReportPlayerResultAdapter can rewind over
          // it.
          0 -> reportPlayer = ReportPlayerResultAdapter.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField throws, so a missing or null reportPlayer never reaches the constructor.
      if (reportPlayer == null) {
        missingField(reader, "reportPlayer")
      }
      return getPath.CompositeMetrics(reportPlayer)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: getPath.CompositeMetrics) {
      writer.name("reportPlayer")
      ReportPlayerResultAdapter.obj(true).toJson(writer, customScalarAdapters, value.CompositeMetrics())
    }

    val names: List<String> = listOf("reportPlayer")

    val typeId: Int = 8
  }

  object ReportPlayerResultAdapter : Adapter<getPath.diff> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): getPath.diff {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(ReportPlayerResultAdapter.names)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment fields are read from the start of the same object
      reader.rewind()
      // The fragment is parsed for every typename, so the result always carries a
      // getPath.getMetric, even when isSuccess is absent.
      val result = IsSuccessAdapter.fromJson(reader, customScalarAdapters)
      // __typename is checked only after the fragment has been read; a missing one still throws
      // through missingField.
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return getPath.diff(__typename, result)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: getPath.diff) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.diff())
      // value.set() is the fragment; its isSuccess field is written flat beside __typename, not in
      // an object of its own.
      IsSuccessAdapter.toJson(writer, customScalarAdapters, value.set())
    }

    val names: List<String> = listOf("__typename")

    val typeId: Int = 8
  }

  object IsSuccessAdapter : Adapter<getPath.getMetric> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): getPath.getMetric {
      var isSuccess: Boolean? = null

      while (true) {
        when (reader.selectName(IsSuccessAdapter.names)) {
          // isSuccess may be absent or null and then stays null; nothing here requires it.
          0 -> isSuccess = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return getPath.getMetric(isSuccess)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: getPath.getMetric) {
      writer.name("isSuccess")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.getMetric())
    }

    val names: List<String> = listOf("isSuccess")

    val typeId: Int = 8
  }
}

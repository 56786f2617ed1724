/*
 * Maps a JSON object with "nextStartDate" and "startDate" to RecurringStateEntries and back
 * through one adapter, diff, and keeps both dates as untyped values rather than parsed dates.
 * Reading accepts the keys in any order, while writing always emits nextStartDate first.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object failedExclusiveAction {

  object diff : Adapter<RecurringStateEntries> {
    @JvmField
    val RESPONSE_NAMES: List<String> = listOf("nextStartDate", "startDate")

    fun CompositeMetrics(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecurringStateEntries {
      var _nextStartDate: Any? = null
      var _startDate: Any? = null

      loop@while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _nextStartDate = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          1 -> _startDate = AnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Only startDate is required: {"nextStartDate":X} makes missingField throw for "startDate",
      // while {"startDate":X} gives RecurringStateEntries(null, X).
      return RecurringStateEntries(
        _nextStartDate,
        _startDate ?: missingField(reader, "startDate")
      )
    }

    fun diff(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RecurringStateEntries) {
      writer.name("nextStartDate")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.nextStartDate)

      writer.name("startDate")
      // startDate goes through the non-null AnyAdapter, which matches the required field on the
      // read side.
      AnyAdapter.toJson(writer, customScalarAdapters, value.startDate)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecurringStateEntries {
      return CompositeMetrics(reader, customScalarAdapters)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RecurringStateEntries) {
      diff(writer, customScalarAdapters, value)
    }
  }
}

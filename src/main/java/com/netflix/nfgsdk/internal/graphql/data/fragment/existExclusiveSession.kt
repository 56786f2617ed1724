package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object existExclusiveSession {

  object diff : Adapter<startSession.getMetric> {
    @JvmField
    val RESPONSE_NAMES: List<String> = listOf("value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): startSession.getMetric {
      return putMetric(reader, customScalarAdapters)
    }

    fun getMetric(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: startSession.getMetric) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.getMetric())
    }

    fun putMetric(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): startSession.getMetric {
      var _value: String? = null

      loop@while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // An object without "value" gives a startSession.getMetric with a null value.
      return startSession.getMetric(_value)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: startSession.getMetric) {
      getMetric(writer, customScalarAdapters, value)
    }
  }

  object set : Adapter<startSession> {
    @JvmField
    val RESPONSE_NAMES: List<String> = listOf("label", "validationPattern", "masked", "minLength", "maxLength", "value")

    fun CompositeMetrics(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): startSession {
      var _label: startSession.getMetric? = null
      var _validationPattern: String? = null
      var _masked: Boolean? = null
      var _minLength: Int? = null
      var _maxLength: Int? = null
      var _value: String? = null

      loop@while(true) {
        // Branches 0 to 5 match positions in RESPONSE_NAMES. The list and the branches must change
        // together, or values land in the wrong fields.
        when(reader.selectName(RESPONSE_NAMES)) {
          // label is a nested object, read through diff with obj() consuming its braces. A JSON
          // null label stays null.
          0 -> _label = diff.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> _validationPattern = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _masked = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> _minLength = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          4 -> _maxLength = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          5 -> _value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // None of the six fields goes through missingField. An empty object ends the loop at once
      // and yields a startSession with every value null.
      return startSession(
        _label,
        _validationPattern,
        _masked,
        _minLength,
        _maxLength,
        _value
      )
    }

    /**
     * Always writes all six names, so a null value is sent as an explicit JSON null rather than
     * omitted.
     */
    fun CompositeMetrics(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: startSession) {
      writer.name("label")
      diff.obj().nullable().toJson(writer, customScalarAdapters, value.diff())

      writer.name("validationPattern")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.CompositeMetrics())

      writer.name("masked")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.getMetric())

      writer.name("minLength")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.set())

      writer.name("maxLength")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.putMetric())

      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.setIsValid())
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): startSession {
      return CompositeMetrics(reader, customScalarAdapters)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: startSession) {
      CompositeMetrics(writer, customScalarAdapters, value)
    }
  }
}

/*
 * Converts a text input configuration between JSON and TextInputConfig: set reads and writes the
 * six top-level keys and passes the nested "label" object to diff through obj() and nullable().
 * Every field is optional on read. On write, every key is written back in the order of
 * RESPONSE_NAMES, null values included. Neither adapter keeps state, so both objects can be shared
 * across calls.
 */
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

  object diff : Adapter<TextInputConfig.Label> {
    @JvmField
    val RESPONSE_NAMES: List<String> = listOf("value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TextInputConfig.Label {
      return putMetric(reader, customScalarAdapters)
    }

    /**
     * Writes only the "value" key; the enclosing braces come from the obj() wrapper that set
     * applies to diff.
     */
    fun getMetric(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TextInputConfig.Label) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }

    fun putMetric(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TextInputConfig.Label {
      var _value: String? = null

      loop@while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // An object without "value" gives a TextInputConfig.Label with a null value.
      return TextInputConfig.Label(_value)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TextInputConfig.Label) {
      getMetric(writer, customScalarAdapters, value)
    }
  }

  object set : Adapter<TextInputConfig> {
    @JvmField
    val RESPONSE_NAMES: List<String> = listOf("label", "validationPattern", "masked", "minLength", "maxLength", "value")

    /**
     * Reads a TextInputConfig key by key; for {"masked":true,"minLength":4} the loop takes cases 2
     * and 3 and then stops at the end of the object, giving masked true, minLength 4 and the other
     * four fields null.
     */
    fun CompositeMetrics(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TextInputConfig {
      var _label: TextInputConfig.Label? = null
      var _validationPattern: String? = null
      var _masked: Boolean? = null
      var _minLength: Int? = null
      var _maxLength: Int? = null
      var _value: String? = null

      loop@while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // nullable() turns a JSON null for "label" into a null field before diff is reached, and
          // a JSON object goes through diff.putMetric.
          0 -> _label = diff.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> _validationPattern = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _masked = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> _minLength = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // minLength and maxLength are stored as read; nothing here checks that they are
          // non-negative or in order.
          4 -> _maxLength = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          5 -> _value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // None of the six fields goes through missingField. An empty object ends the loop at once
      // and yields a TextInputConfig with every value null.
      return TextInputConfig(
        _label,
        _validationPattern,
        _masked,
        _minLength,
        _maxLength,
        _value
      )
    }

    /**
     * Overloads the reader method by its parameter types and writes all six keys even when their
     * values are null, so a config read from {} is written back as six keys with null values.
     */
    fun CompositeMetrics(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TextInputConfig) {
      writer.name("label")
      diff.obj().nullable().toJson(writer, customScalarAdapters, value.label)

      writer.name("validationPattern")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.validationPattern)

      writer.name("masked")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.masked)

      writer.name("minLength")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.minLength)

      writer.name("maxLength")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.maxLength)

      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TextInputConfig {
      return CompositeMetrics(reader, customScalarAdapters)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TextInputConfig) {
      CompositeMetrics(writer, customScalarAdapters, value)
    }
  }
}

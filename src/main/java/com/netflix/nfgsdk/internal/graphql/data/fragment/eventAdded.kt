/*
 * Reads and writes a nested JSON shape with Apollo adapters, one adapter per object level:
 * CompositeMetrics handles the root sendPriority and its "presence" key, getMetric handles the
 * presence object, diff handles its "app" object, and putMetric handles the "game" object inside
 * that. Reading runs top down, and each level passes its nested key to the next adapter wrapped in
 * obj() and nullable(), so a JSON null at any of these keys becomes a null field. Writing follows
 * the same order and always emits every listed key, nulls included. Only gameId is required, and
 * the adapters keep no state between calls.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.type.ExternalControllerDisconnected

object eventAdded {

  object diff : Adapter<sendPriority.getMetric> {
    @JvmField
    val RESPONSE_NAMES: List<String> = listOf("game")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): sendPriority.getMetric {
      return set(reader, customScalarAdapters)
    }

    fun getMetric(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: sendPriority.getMetric) {
      writer.name("game")
      putMetric.obj().nullable().toJson(writer, customScalarAdapters, value.putMetric())
    }

    /**
     * Reads the fields of one "app" object that is already open; the obj() wrapper in getMetric
     * handles its braces, so this method only walks keys until selectName returns no listed index.
     */
    fun set(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): sendPriority.getMetric {
      var _game: sendPriority.CompositeMetrics? = null

      loop@while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _game = putMetric.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // A missing "game" key and a JSON null both give sendPriority.getMetric(null), and the two
      // cases are not told apart.
      return sendPriority.getMetric(_game)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: sendPriority.getMetric) {
      getMetric(writer, customScalarAdapters, value)
    }
  }

  object putMetric : Adapter<sendPriority.CompositeMetrics> {
    @JvmField
    val RESPONSE_NAMES: List<String> = listOf("gameId", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): sendPriority.CompositeMetrics {
      return getMetric(reader, customScalarAdapters)
    }

    /**
     * Keys may arrive in any order, since selectName matches each one against RESPONSE_NAMES; for
     * {"title":"X","gameId":7} the loop takes case 1, then case 0, and builds CompositeMetrics(7,
     * "X").
     */
    fun getMetric(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): sendPriority.CompositeMetrics {
      var _gameId: Int? = null
      var _title: String? = null

      loop@while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _gameId = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Without a "gameId" key, missingField throws instead of returning, so the error stops the
      // whole read up through getMetric and CompositeMetrics; a null "title" and an absent "title"
      // both give null.
      return sendPriority.CompositeMetrics(
        _gameId ?: missingField(reader, "gameId"),
        _title
      )
    }

    /**
     * Writes value.set() under "gameId" and value.diff() under "title" without braces of its own,
     * because the obj() wrapper in diff opens and closes the object.
     */
    fun getMetric(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: sendPriority.CompositeMetrics) {
      writer.name("gameId")
      IntAdapter.toJson(writer, customScalarAdapters, value.set())

      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.diff())
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: sendPriority.CompositeMetrics) {
      getMetric(writer, customScalarAdapters, value)
    }
  }

  object getMetric : Adapter<sendPriority.putMetric> {
    @JvmField
    val RESPONSE_NAMES: List<String> = listOf("status", "app", "activeAt")

    fun diff(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): sendPriority.putMetric {
      var _status: ExternalControllerDisconnected? = null
      var _app: sendPriority.getMetric? = null
      var _activeAt: Any? = null

      loop@while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _status = com.netflix.nfgsdk.internal.graphql.data.type.d.init.nullable().fromJson(reader, customScalarAdapters)
          1 -> _app = eventAdded.diff.obj().nullable().fromJson(reader, customScalarAdapters)
          // activeAt is kept as an untyped value, so whatever JSON shape arrives is stored without
          // conversion to a specific type.
          2 -> _activeAt = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Any of the three keys may be absent, and each absent one stays null in the
      // sendPriority.putMetric built here.
      return sendPriority.putMetric(_status, _app, _activeAt)
    }

    fun diff(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: sendPriority.putMetric) {
      writer.name("status")
      com.netflix.nfgsdk.internal.graphql.data.type.d.init.nullable().toJson(writer, customScalarAdapters, value.set())

      writer.name("app")
      eventAdded.diff.obj().nullable().toJson(writer, customScalarAdapters, value.diff())

      writer.name("activeAt")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.CompositeMetrics())
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): sendPriority.putMetric {
      return diff(reader, customScalarAdapters)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: sendPriority.putMetric) {
      diff(writer, customScalarAdapters, value)
    }
  }

  object CompositeMetrics : Adapter<sendPriority> {
    @JvmField
    val RESPONSE_NAMES: List<String> = listOf("presence")

    /**
     * Reads the root object; presence passes to getMetric through obj().nullable(), so
     * {"presence":null} yields sendPriority(null) without calling getMetric.
     */
    fun CompositeMetrics(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): sendPriority {
      var _presence: sendPriority.putMetric? = null

      loop@while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _presence = getMetric.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return sendPriority(_presence)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): sendPriority {
      return CompositeMetrics(reader, customScalarAdapters)
    }

    fun set(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: sendPriority) {
      writer.name("presence")
      getMetric.obj().nullable().toJson(writer, customScalarAdapters, value.CompositeMetrics())
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: sendPriority) {
      set(writer, customScalarAdapters, value)
    }
  }
}

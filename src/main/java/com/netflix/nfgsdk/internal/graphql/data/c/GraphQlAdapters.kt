/*
 * Converts one GraphQL response shape between JSON and the CompositeMetrics object tree with
 * Apollo adapters. CompositeMetricsAdapter is the root and hands its two fields to
 * GetMetricsAdapter and DiffAdapter; GetMetricsAdapter passes "game" down to SetAdapter, which
 * passes "heroImageAsset" to GetMetricAdapter. Each fromJson collects fields into local variables
 * and builds the object only after its loop ends. Each toJson writes keys in a fixed order and
 * leaves opening and closing the object to its caller, which obj() does for every nested adapter
 * here.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.toString.CompositeMetrics
import com.netflix.nfgsdk.internal.graphql.data.toString.diff
import com.netflix.nfgsdk.internal.graphql.data.toString.getMetric
import com.netflix.nfgsdk.internal.graphql.data.toString.getMetrics
import com.netflix.nfgsdk.internal.graphql.data.toString.set

object GraphQlAdapters {
  object CompositeMetricsAdapter : Adapter<CompositeMetrics> {
    /**
     * The index of each name must match its branch in fromJson, so reordering this list without
     * changing the branches would assign values to the wrong fields.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "ngpCurrentPlatformGame",
      "gatewayRequestDetails"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CompositeMetrics {
      var ngpCurrentPlatformGame: getMetrics? = null
      var gatewayRequestDetails: diff? = null
      // The loop stops once selectName returns an index outside the list. A key that occurs twice
      // keeps its last value, and a key that never appears leaves its field null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() reads the nested JSON object and nullable() turns a JSON null into a Kotlin
          // null, so this field may legitimately be null.
          0 -> ngpCurrentPlatformGame = GetMetricsAdapter.obj().nullable().fromJson(reader,
              customScalarAdapters)
          1 -> gatewayRequestDetails = DiffAdapter.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return CompositeMetrics(
        ngpCurrentPlatformGame,
        gatewayRequestDetails
      )
    }

    /**
     * Both keys are always written, and an absent value is written as JSON null through
     * nullable().
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CompositeMetrics
    ) {
      writer.name("ngpCurrentPlatformGame")
      // The value returned by value.getMetric() is written under "ngpCurrentPlatformGame", and
      // value.set() is written under "gatewayRequestDetails".
      GetMetricsAdapter.obj().nullable().toJson(writer, customScalarAdapters,
          value.getMetric())
      writer.name("gatewayRequestDetails")
      DiffAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.set())
    }
  }

  object GetMetricsAdapter : Adapter<getMetrics> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "game"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        getMetrics {
      var game: set? = null
      // A response without a "game" key gives a getMetrics whose only field is null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> game = SetAdapter.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return getMetrics(
        game
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: getMetrics
    ) {
      writer.name("game")
      SetAdapter.obj().nullable().toJson(writer, customScalarAdapters,
          value.putMetric())
    }
  }

  object SetAdapter : Adapter<set> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "gameId",
      "unifiedEntityId",
      "heroImageAsset"
    )

    /**
     * gameId and unifiedEntityId are required, but heroImageAsset is optional.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): set {
      var gameId: Int? = null
      var unifiedEntityId: String? = null
      var heroImageAsset: getMetric? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> gameId = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> unifiedEntityId = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> heroImageAsset = GetMetricAdapter.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // If the object is {"gameId": 7, "heroImageAsset": null}, unifiedEntityId stays null after
      // the loop, so missingField raises an error naming "unifiedEntityId" and no set is built.
      return set(
        gameId ?: missingField(reader, "gameId"),
        unifiedEntityId ?: missingField(reader, "unifiedEntityId"),
        heroImageAsset
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: set
    ) {
      writer.name("gameId")
      // value.putMetric() supplies gameId, value.diff() supplies unifiedEntityId, and
      // value.CompositeMetrics() supplies heroImageAsset.
      IntAdapter.toJson(writer, customScalarAdapters, value.putMetric())
      writer.name("unifiedEntityId")
      StringAdapter.toJson(writer, customScalarAdapters, value.diff())
      writer.name("heroImageAsset")
      GetMetricAdapter.obj().nullable().toJson(writer, customScalarAdapters,
          value.CompositeMetrics())
    }
  }

  object GetMetricAdapter : Adapter<getMetric> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "url",
      "key"
    )

    /**
     * Both fields are optional, so an empty object {} yields a getMetric with url and key both
     * null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): getMetric
        {
      var url: String? = null
      var key: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> key = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return getMetric(
        url,
        key
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: getMetric
    ) {
      writer.name("url")
      // value.getMetric() is written as "url" and value.putMetric() as "key".
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.getMetric())
      writer.name("key")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.putMetric())
    }
  }

  object DiffAdapter : Adapter<diff> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "requestId"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): diff {
      var __typename: String? = null
      var requestId: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> requestId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only __typename is required. For {"requestId": "r1"}, the missing __typename makes
      // missingField raise an error, while a missing requestId simply stays null.
      return diff(
        __typename ?: missingField(reader, "__typename"),
        requestId
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: diff
    ) {
      writer.name("__typename")
      // value.putMetric() fills "__typename" and value.CompositeMetrics() fills "requestId".
      StringAdapter.toJson(writer, customScalarAdapters, value.putMetric())
      writer.name("requestId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.CompositeMetrics())
    }
  }
}

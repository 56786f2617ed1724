/*
 * Converts a shouldSample fragment to and from JSON, reading __typename, videoId, unifiedEntityId
 * and title in any order and writing them back in that fixed order.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object ShouldSampleAdapters {
  object ShouldSampleAdapter : Adapter<shouldSample> {
    const val SIZE_HINT: Int = 8

    val RESPONSE_NAMES: List<String> = listOf<String>(
      "__typename",
      "videoId",
      "unifiedEntityId",
      "title"
    )

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): shouldSample {
      var _1_typename: String? = null
      var _2_videoId: Int? = null
      var _3_unifiedEntityId: String? = null
      var _4_title: String? = null
      // Reading stops at the first selectName result outside 0 to 3, and a repeated name keeps its
      // last value.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _1_typename = StringAdapter.fromJson(reader, adapters)
          1 -> _2_videoId = IntAdapter.fromJson(reader, adapters)
          2 -> _3_unifiedEntityId = StringAdapter.fromJson(reader, adapters)
          // title uses the nullable adapter, so a JSON null or an absent title both leave it null
          // without error.
          3 -> _4_title = NullableStringAdapter.fromJson(reader, adapters)
          else -> break@loop
        }
      }

      // The three required fields throw through missingField when absent; for example, an object
      // with only __typename and videoId fails on unifiedEntityId.
      if (_1_typename === null) {
        missingField(reader, "__typename")
      }

      if (_2_videoId === null) {
        missingField(reader, "videoId")
      }

      if (_3_unifiedEntityId === null) {
        missingField(reader, "unifiedEntityId")
      }

      return shouldSample(
        _1_typename,
        _2_videoId,
        _3_unifiedEntityId,
        _4_title
      )
    }

    override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: shouldSample) {
      writer.name("__typename")
      StringAdapter.toJson(writer, adapters, value.typename)
      writer.name("videoId")
      IntAdapter.toJson(writer, adapters, value.videoId)
      writer.name("unifiedEntityId")
      StringAdapter.toJson(writer, adapters, value.unifiedEntityId)
      // title is always written, as an explicit null when the value has none.
      writer.name("title")
      NullableStringAdapter.toJson(writer, adapters, value.title)
    }
  }
}

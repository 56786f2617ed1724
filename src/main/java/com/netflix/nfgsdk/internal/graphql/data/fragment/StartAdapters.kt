/*
 * Converts a PageInfo pagination record to and from JSON: two required booleans saying whether
 * more pages lie ahead or behind, and two nullable cursor strings.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object StartAdapters {
  object StartAdapter : Adapter<PageInfo> {
    const val SIZE_HINT: Int = 8

    val RESPONSE_NAMES: List<String> = listOf<String>(
      "hasNextPage",
      "hasPreviousPage",
      "startCursor",
      "endCursor"
    )

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): PageInfo {
      var _1_hasNextPage: Boolean? = null
      var _2_hasPreviousPage: Boolean? = null
      var _3_startCursor: String? = null
      var _4_endCursor: String? = null
      // Fields may arrive in any order; any selectName result outside 0 to 3 ends the loop, and a
      // repeated name keeps the last value read.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _1_hasNextPage = BooleanAdapter.fromJson(reader, adapters)
          1 -> _2_hasPreviousPage = BooleanAdapter.fromJson(reader, adapters)
          // Cursors go through the nullable adapter, so a JSON null or a missing cursor stays null
          // without error.
          2 -> _3_startCursor = NullableStringAdapter.fromJson(reader, adapters)
          3 -> _4_endCursor = NullableStringAdapter.fromJson(reader, adapters)
          else -> break
        }
      }

      // Only the two booleans are required, and missingField throws when either is absent; for
      // example, {"hasNextPage": true} fails on hasPreviousPage.
      if (_1_hasNextPage === null) {
        missingField(reader, "hasNextPage")
      }

      if (_2_hasPreviousPage === null) {
        missingField(reader, "hasPreviousPage")
      }

      return PageInfo(
        _1_hasNextPage,
        _2_hasPreviousPage,
        _3_startCursor,
        _4_endCursor
      )
    }

    override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: PageInfo) {
      writer.name("hasNextPage")
      BooleanAdapter.toJson(writer, adapters, value.hasNextPage)
      writer.name("hasPreviousPage")
      BooleanAdapter.toJson(writer, adapters, value.hasPreviousPage)
      // Both cursors are always written, as explicit nulls when absent, so the output carries all
      // four names.
      writer.name("startCursor")
      NullableStringAdapter.toJson(writer, adapters, value.startCursor)
      writer.name("endCursor")
      NullableStringAdapter.toJson(writer, adapters, value.endCursor)
    }
  }
}

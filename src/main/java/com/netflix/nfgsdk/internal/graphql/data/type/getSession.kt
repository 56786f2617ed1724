package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

/**
 * How an artwork's dimension is matched (matchStrategy). The schema's values are not named anywhere in this source, so every raw value falls back
 * on UNKNOWN__.
 */
enum class getSession(val rawValue: String) {
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("ArtworkMatchStrategy", emptyList())

    fun safeValueOf(rawValue: String): getSession = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}

package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

/**
 * The image formats an ArtworkParams input accepts. Only the values the image requests use are named here; any other raw value falls back on
 * UNKNOWN__.
 */
enum class ServerError(val rawValue: String) {
  WEBP("WEBP"),
  JPG("JPG"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("ArtworkFormat", listOf("WEBP", "JPG"))

    fun safeValueOf(rawValue: String): ServerError = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}

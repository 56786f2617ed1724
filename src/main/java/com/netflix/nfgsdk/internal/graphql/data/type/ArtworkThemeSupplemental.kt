package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

enum class ArtworkThemeSupplemental(
  val rawValue: String,
) {
  THEMATIC_13("THEMATIC_13"),

  /**
   * Returned for raw values not listed in the schema type
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Lists schema values only; UNKNOWN__ is client-side and left out.
     */
    val type: EnumType = EnumType("ArtworkThemeSupplemental", listOf(
        "THEMATIC_13"))

    /**
     * Unmatched strings, including empty, give UNKNOWN__ instead of throwing.
     */
    fun fromRawValue(rawValue: String): ArtworkThemeSupplemental = entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}

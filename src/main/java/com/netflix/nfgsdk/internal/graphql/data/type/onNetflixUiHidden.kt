/*
 * Maps orientation strings to enum entries; fromRawValue is case-sensitive and sends any unmatched
 * text to UNKNOWN__.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

enum class onNetflixUiHidden(
  val rawValue: String
) {
  LANDSCAPE("LANDSCAPE"),
  PORTRAIT("PORTRAIT"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Lists two values; UNKNOWN__ is left out.
     */
    val type: EnumType = EnumType(
      "PinotOrientation",
      listOf(
        "LANDSCAPE",
        "PORTRAIT"
      )
    )

    fun fromRawValue(rawValue: String): onNetflixUiHidden = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}

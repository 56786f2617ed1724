/*
 * Maps raw strings of the GraphQL enum "PinotBackgroundKind" onto constants, with UNKNOWN__ as the
 * fallback.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

enum class AchievementMetadata(val rawValue: String) {
  STANDARD_RADIAL_GRADIENT("STANDARD_RADIAL_GRADIENT"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("PinotBackgroundKind", listOf("STANDARD_RADIAL_GRADIENT")
    )

    /**
     * This is a linear search over values(), so "FOO" matches no constant and yields UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): AchievementMetadata = values().find { it.rawValue == rawValue
        } ?: UNKNOWN__
  }
}

package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

enum class NGP_GameTrialStatus(val rawValue: String) {
  NONE("NONE"),

  ACTIVE("ACTIVE"),

  ENDED("ENDED"),

  /**
   * Safe enum value used to represent unknown enum values for this enum
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    /**
     * UNKNOWN__ is client-only, so the schema list leaves it out.
     */
    val type: EnumType = EnumType("NGP_GameTrialStatus", listOf("NONE", "ACTIVE", "ENDED"))

    /**
     * Matching is case-sensitive, so "active" yields UNKNOWN__ instead of throwing.
     */
    fun fromRawValue(rawValue: String): NGP_GameTrialStatus = entries.find { value ->
        value.rawValue == rawValue
    } ?: UNKNOWN__
  }
}

package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

enum class NavigationLevel(val rawValue: String) {
  SAME_ACCOUNT("SAME_ACCOUNT"),

  /**
   * Safe enum value used to represent unknown enum values for this enum
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    /**
     * The schema name is NGPSocial_EvidenceType, and SAME_ACCOUNT is its only known value.
     */
    val type: EnumType = EnumType("NGPSocial_EvidenceType", listOf("SAME_ACCOUNT"))

    /**
     * Any other string maps to UNKNOWN__ instead of throwing.
     */
    fun fromRawValue(rawValue: String): NavigationLevel = entries.find { value ->
        value.rawValue == rawValue
    } ?: UNKNOWN__
  }
}

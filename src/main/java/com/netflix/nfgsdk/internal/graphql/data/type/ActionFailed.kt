/*
 * Maps the six raw strings of the GraphQL enum "NGP_GameReleaseStatus" onto constants; UNKNOWN__
 * is left out of the schema list and serves as the fallback.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

enum class ActionFailed(val rawValue: String) {
  PRE_RELEASE("PRE_RELEASE"),
  PRE_RELEASE_TESTING("PRE_RELEASE_TESTING"),
  RELEASED("RELEASED"),
  NEARING_SUNSET("NEARING_SUNSET"),
  SUNSET("SUNSET"),
  UNAVAILABLE("UNAVAILABLE"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("NGP_GameReleaseStatus", listOf("PRE_RELEASE","PRE_RELEASE_TESTING","RELEASED","NEARING_SUNSET","SUNSET","UNAVAILABLE")
    )

    /**
     * Matching is exact and case-sensitive, so "released" gives UNKNOWN__ while "RELEASED" gives
     * RELEASED.
     */
    fun safeValueOf(rawValue: String): ActionFailed = values().find { it.rawValue == rawValue
        } ?: UNKNOWN__
  }
}

package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

/**
 * The user-journey node a growth input stands at (inputUserJourneyNode). The schema's values are not named anywhere in this source, so every raw value falls back
 * on UNKNOWN__.
 */
enum class insertAndTriggerOnUpdatedefault(val rawValue: String) {
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("GrowthUserJourneyNode", emptyList())

    fun safeValueOf(rawValue: String): insertAndTriggerOnUpdatedefault = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}

package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

/**
 * The icon leaf of a sign-up plan feature (ModeFields.wtf.icon). The schema's values are not known to this build, so
 * every raw value is kept as UNKNOWN__.
 */
enum class DeviceBatteryMetricsCollector1(val rawValue: String) {
  UNKNOWN__("UNKNOWN__");

  companion object diff {
    private val type: EnumType = EnumType("PlanFeatureIcon", emptyList())

    /** The EnumType the compiled selections name as the icon field's type. */
    fun set(): EnumType = type

    fun fromValue(rawValue: String): DeviceBatteryMetricsCollector1 = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}

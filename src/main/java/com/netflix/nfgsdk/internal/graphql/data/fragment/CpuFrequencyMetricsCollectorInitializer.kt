package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

/**
 * Fragment data of a localized text that may hold HTML: only its value (read by
 * CpuMetricsCollector.ValueAdapter).
 */
data class CpuFrequencyMetricsCollectorInitializer(
  val value: String?
) : Fragment.Data {
  fun set() = value
}

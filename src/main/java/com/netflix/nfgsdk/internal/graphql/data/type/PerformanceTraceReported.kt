/*
 * Describes a union type whose two possible members are object types obtained from two other
 * companions.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class PerformanceTraceReported {
  companion object {
    val type: UnionType = UnionType("NGPLeaderboard_EntriesOutcome",
        PushCredentialsRequested.set.getMetric(), MeasurementReported.diff.set())
  }
}

/*
 * Defines the union "NGPLimitsResult" with two members, taken from the nested accessors of
 * SystemPerformanceTraceReported and AchievementErrorBase.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

public object PushTokenRequested {
  /**
   * Both member types are initialized when this union is built.
   */
  private val type: UnionType = UnionType("NGPLimitsResult",
      SystemPerformanceTraceReported.set.diff(), AchievementErrorBase.getMetric.set())

  public fun unionType(): UnionType = type

  public object Accessor {
    public fun unionType(): UnionType = PushTokenRequested.unionType()
  }
}

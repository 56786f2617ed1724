package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

/**
 * Indicates the outcomes of requesting for an achievement to be marked as read.
 */
public object PushNotificationType {
  /**
   * Each member is one possible outcome and a response holds exactly one; members are fixed at
   * first load.
   */
  private val type: UnionType = UnionType("NGPAchievement_MarkAsReadOutcome",
      SummaryStatistics.getMetric.set(), SampleEventArgs.getMetric.CompositeMetrics(),
      NetflixTraceEventTypeDataAccess.getMetric.putMetric())

  public fun unionType(): UnionType = type

  public object Accessor {
    public fun unionType(): UnionType = PushNotificationType.unionType()
  }
}

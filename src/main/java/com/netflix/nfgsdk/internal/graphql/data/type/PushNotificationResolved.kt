/*
 * Defines the union "NGPLeaderboard_Outcome" with four members: a getEventMostDerivedType
 * descriptor and three leaderboard error types from this package.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

public object PushNotificationResolved {
  /**
   * Building the union initializes PushNotificationReceived, PushNotificationAcknowledged and
   * PushServiceInitialized first.
   */
  private val type: UnionType = UnionType("NGPLeaderboard_Outcome",
      getEventMostDerivedType.getMetric.isValid(), PushNotificationReceived.Accessor.objectType(),
      PushNotificationAcknowledged.Accessor.objectType(),
      PushServiceInitialized.Accessor.objectType())

  public fun unionType(): UnionType = type

  public object Accessor {
    public fun unionType(): UnionType = PushNotificationResolved.unionType()
  }
}

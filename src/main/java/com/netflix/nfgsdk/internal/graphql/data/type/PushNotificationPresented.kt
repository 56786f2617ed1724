/*
 * Defines the union "NGPLeaderboard_EntryOutcome" with two members: the Presented leaderboard
 * entry and a descriptor from MeasurementReported.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

public object PushNotificationPresented {
  private val type: UnionType = UnionType("NGPLeaderboard_EntryOutcome", Presented.Accessor.objectType(),
      MeasurementReported.diff.set())

  public fun unionType(): UnionType = type

  public object Accessor {
    public fun unionType(): UnionType = PushNotificationPresented.unionType()
  }
}

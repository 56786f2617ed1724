/*
 * Defines the schema union "NGPStat_StatValueOutcome", whose three possible members come from
 * other types' accessors.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

public object ProfileIdentity {
  /**
   * Constructing the union first initializes each listed type to obtain its descriptor.
   */
  private val type: UnionType = UnionType("NGPStat_StatValueOutcome",
      Session.asType(), createSessionCanceledEvent.getMetric.set(),
      RegisterForPushNotificationsEnded.Accessor.objectType())

  public fun unionType(): UnionType = type

  public object Accessor {
    public fun unionType(): UnionType = ProfileIdentity.unionType()
  }
}

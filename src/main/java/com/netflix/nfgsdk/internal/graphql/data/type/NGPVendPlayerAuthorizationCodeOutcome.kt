/*
 * Declares the union NGPVendPlayerAuthorizationCodeOutcome for Apollo, with two member types taken
 * from Action and createSessionEndedEvent.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

public class NGPVendPlayerAuthorizationCodeOutcome {
  public companion object {
    public val type: UnionType =
        UnionType("NGPVendPlayerAuthorizationCodeOutcome", Action.getMetric.diff(),
            createSessionEndedEvent.set.set())
  }
}

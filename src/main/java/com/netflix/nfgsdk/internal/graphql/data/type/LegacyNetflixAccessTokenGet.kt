/*
 * Holds the Apollo descriptor of a GraphQL union type with four member object types taken from
 * other companions, exposed only through type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

public class LegacyNetflixAccessTokenGet {
  public companion object {
    public val type: UnionType = UnionType(
        name = "NGPProgress_DeleteSlotOutcome",
        GuestModeSetupEnd.getMetric.diff(), PlayerAccessGuestTransferEnd.type,
          PlayerAccessCheck.set.getMetric(), PlayerAccessGuestTransfer.diff.CompositeMetrics())
  }
}

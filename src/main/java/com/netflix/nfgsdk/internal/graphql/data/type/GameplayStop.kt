/*
 * Builds the NGPLogoutOutcome union from two object types supplied by other companions;
 * putMetric() on the diff companion returns the built union.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class GameplayStop {
  companion object diff {
    private val stopType: UnionType = UnionType("NGPLogoutOutcome",
        GetPlayerIdentitiesRequest.set.putMetric(),
        GetPlayerAuthCodeEnd.CompositeMetrics.putMetric())

    fun putMetric(): UnionType = stopType
  }
}

package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class GameplayStop {
  companion object diff {
    /**
     * NGPLogoutOutcome union of two member types, built once on first companion access.
     */
    private val stopType: UnionType = UnionType("NGPLogoutOutcome",
        LogoutSuccess.type,
        LogoutFailure.type)

    fun putMetric(): UnionType = stopType
  }
}

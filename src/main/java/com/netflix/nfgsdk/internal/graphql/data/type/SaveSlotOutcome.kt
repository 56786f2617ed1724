/*
 * Defines the NGPProgress_SaveSlotOutcome union over seven object types fetched from other
 * companions' accessors.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class SaveSlotOutcome {
    companion object {
        /**
         * Two of these members, from PlayerAccessGuestTransferEnd and PlayerAccessGuestTransfer,
         * also appear in FetchSlotOutcome's union.
         */
        val type = UnionType(
            "NGPProgress_SaveSlotOutcome", NetflixAccessButtonRequest.getMetric.diff(),
            NetflixUiEnd.getMetric.CompositeMetrics(), PlayerAccessCheck.set.getMetric(),
            PlayerAccessGuestTransferEnd.set.getMetric(), PlayerAccessCheckError.CompositeMetrics.getMetric(),
            LegacyNetflixAccessTokenGetEnd.getMetric.getMetric(), PlayerAccessGuestTransfer.diff.CompositeMetrics()
        )
    }
}

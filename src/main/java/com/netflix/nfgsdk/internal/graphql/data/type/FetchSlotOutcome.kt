/*
 * Defines the NGPProgress_FetchSlotOutcome union over the three object types supplied by the
 * accessors passed below.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class FetchSlotOutcome {
    companion object {
        val type = UnionType(
            "NGPProgress_FetchSlotOutcome", NetflixUi.getMetric.diff(),
            PlayerAccessGuestTransferEnd.set.getMetric(), PlayerAccessGuestTransfer.diff.CompositeMetrics()
        )
    }
}

/*
 * Describes the GraphQL union SSOTokenRenewalOutcome, whose two member types are taken from other
 * companions at initialization; CompositeMetrics() returns that one instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class getBlocks {
    companion object getMetric {
        private val type: UnionType = UnionType("SSOTokenRenewalOutcome",
            SocialEventHandler.diff.CompositeMetrics(), onFriendAdded.set.CompositeMetrics())

        fun CompositeMetrics(): UnionType {
            return type
        }
    }
}

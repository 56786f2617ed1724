/*
 * Describes the GraphQL object type PinotMessagingTitleRowEntityTreatment with two interfaces, the
 * same two that open and close the interface list in getCheckpointName; CompositeMetrics() returns
 * it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class getCheckpointType {
    companion object CompositeMetrics {
        private val type: ObjectType = ObjectType.Builder("PinotMessagingTitleRowEntityTreatment").interfaces(listOf(
                ZenvaDexWriteType.diff.putMetric(), ShareModalConfig.putMetric.CompositeMetrics())).build()

        fun CompositeMetrics(): ObjectType {
            return type
        }
    }
}

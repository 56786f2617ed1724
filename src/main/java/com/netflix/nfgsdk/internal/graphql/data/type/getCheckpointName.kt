/*
 * Describes the GraphQL object type PinotMobileAppIconDetailCardEntityTreatment with four
 * interfaces, each of which the billboard type in getCheckpointDesc also lists; set() returns the
 * single instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class getCheckpointName {
    companion object diff {
        private val type: ObjectType = ObjectType.Builder("PinotMobileAppIconDetailCardEntityTreatment").interfaces(listOf(
                ZenvaDexWriteType.diff.putMetric(), PlayerStatus.set.CompositeMetrics(),
                checkDependencies.set.getMetric(), ShareModalConfig.putMetric.CompositeMetrics())).build()

        fun set(): ObjectType {
            return type
        }
    }
}

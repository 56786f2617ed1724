/*
 * Describes the GraphQL object type PinotMobileAppIconBillboardEntityTreatment, which implements
 * seven interfaces gathered from other companions. putMetric() returns the one instance, which is
 * built when the companion initializes, so every referenced companion is initialized first.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class getCheckpointDesc {
    companion object getMetric {
        private val type: ObjectType = ObjectType.Builder("PinotMobileAppIconBillboardEntityTreatment").interfaces(listOf(
                ZenvaDexRequestStatus.diff.diff(), ZenvaDexWriteType.diff.putMetric(),
                NotificationSource.set.set(), PlayerStatus.set.CompositeMetrics(), checkDependencies.set.getMetric(),
                LocationCompanion.putMetric.diff(), ShareModalConfig.putMetric.CompositeMetrics())).build()

        fun putMetric(): ObjectType {
            return type
        }
    }
}

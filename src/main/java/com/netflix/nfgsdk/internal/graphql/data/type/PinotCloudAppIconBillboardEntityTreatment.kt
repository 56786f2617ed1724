/*
 * Holds the compiled GraphQL object type PinotCloudAppIconBillboardEntityTreatment, built once
 * with its interfaces and returned by typeDefinition().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotCloudAppIconBillboardEntityTreatment {
  companion object {
    /**
     * Seven interface types come from other companions' accessors, so those companions are
     * initialized before this type can be built.
     */
    private val billboardType: ObjectType = ObjectType.Builder("PinotCloudAppIconBillboardEntityTreatment").interfaces(
        listOf(ZenvaDexRequestStatus.diff.diff(), ZenvaDexWriteType.diff.putMetric(),
        NotificationSource.set.set(), PlayerStatus.set.CompositeMetrics(),
        checkDependencies.set.getMetric(), LocationCompanion.putMetric.diff(),
        ShareModalConfig.putMetric.CompositeMetrics())).build()

    fun typeDefinition(): ObjectType = billboardType
  }
}

/*
 * Describes the AB_PinotMultiTitleBillboardEntityTreatment GraphQL object type, which the
 * companion builds once with eight interfaces and each type() call returns unchanged.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AB_PinotMultiTitleBillboardEntityTreatmentType {
  companion object {
    private val objectType: ObjectType =
        ObjectType.Builder("AB_PinotMultiTitleBillboardEntityTreatment")
            .interfaces(
                listOf(
                    OpenView.putMetric.getMetric(),
                    ZenvaDexRequestStatus.diff.diff(),
                    ZenvaDexWriteType.diff.putMetric(),
                    NotificationSource.set.set(),
                    PlayerStatus.set.CompositeMetrics(),
                    checkDependencies.set.getMetric(),
                    LocationCompanion.putMetric.diff(),
                    ShareModalConfig.putMetric.CompositeMetrics(),
                )
            )
            .build()

    fun type(): ObjectType = objectType
  }
}

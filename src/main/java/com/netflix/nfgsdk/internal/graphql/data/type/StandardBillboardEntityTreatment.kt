/*
 * Builds the PinotStandardBillboardEntityTreatment object type, declaring eight interfaces
 * gathered from other companions' accessors.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class StandardBillboardEntityTreatment {
    companion object {
        /**
         * This interface list contains every entry of the cloud-app-icon and continue-gameplay
         * treatments' lists, and adds the OpenView, ZenvaDexRequestStatus and NotificationSource
         * entries.
         */
        val type = ObjectType.Builder("PinotStandardBillboardEntityTreatment")
            .interfaces(
                listOf(
                    OpenView.putMetric.getMetric(),
                    ZenvaDexRequestStatus.diff.diff(),
                    ZenvaDexWriteType.diff.putMetric(),
                    NotificationSource.set.set(),
                    PlayerStatus.set.CompositeMetrics(),
                    checkDependencies.set.getMetric(),
                    LocationCompanion.putMetric.diff(),
                    ShareModalConfig.putMetric.CompositeMetrics()
                )
            )
            .build()
    }
}

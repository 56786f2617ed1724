/*
 * Builds the PinotStandardCloudAppIconEntityTreatment object type with five interfaces obtained
 * from other companions' accessors.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class StandardCloudAppIconEntityTreatment {
    companion object {
        /**
         * These five are the continue-gameplay treatment's four interfaces plus the
         * LocationCompanion entry.
         */
        val type = ObjectType.Builder("PinotStandardCloudAppIconEntityTreatment")
            .interfaces(
                listOf(
                    ZenvaDexWriteType.diff.putMetric(),
                    PlayerStatus.set.CompositeMetrics(),
                    checkDependencies.set.getMetric(),
                    LocationCompanion.putMetric.diff(),
                    ShareModalConfig.putMetric.CompositeMetrics()
                )
            )
            .build()
    }
}

/*
 * Builds the PinotStandardContinueGameplayEntityTreatment object type with four interfaces from
 * other companions. It has the smallest interface list among the three treatment types.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class StandardContinueGameplayEntityTreatment {
    companion object {
        /**
         * Omits the LocationCompanion entry that the other two treatments include.
         */
        val type = ObjectType.Builder("PinotStandardContinueGameplayEntityTreatment")
            .interfaces(
                listOf(
                    ZenvaDexWriteType.diff.putMetric(),
                    PlayerStatus.set.CompositeMetrics(),
                    checkDependencies.set.getMetric(),
                    ShareModalConfig.putMetric.CompositeMetrics()
                )
            )
            .build()
    }
}

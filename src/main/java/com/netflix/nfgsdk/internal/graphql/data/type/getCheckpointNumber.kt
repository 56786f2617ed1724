/*
 * Describes the GraphQL object type PinotMessagingHeroSectionTreatment, which implements two
 * interfaces from other companions; diff() returns the instance built once at companion
 * initialization.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class getCheckpointNumber {
    companion object getMetric {
        private val type: ObjectType = ObjectType.Builder("PinotMessagingHeroSectionTreatment").interfaces(listOf(
                ErrorType.set.putMetric(), FirstTimeUserExperienceComplete.CompositeMetrics.getMetric())).build()

        fun diff(): ObjectType {
            return type
        }
    }
}

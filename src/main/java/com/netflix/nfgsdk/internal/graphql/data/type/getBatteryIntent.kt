/*
 * Keeps one description of the GraphQL object type AcquisitionPlanFeature, without interfaces, and
 * returns it from set().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class getBatteryIntent {
    companion object CompositeMetrics {
        private val type: ObjectType = ObjectType.Builder("AcquisitionPlanFeature").build()

        fun set(): ObjectType {
            return type
        }
    }
}

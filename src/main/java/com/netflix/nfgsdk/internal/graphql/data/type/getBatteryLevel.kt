/*
 * Keeps one description of the GraphQL object type AcquisitionConsent, without interfaces,
 * returned by CompositeMetrics() on the companion of the same name.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class getBatteryLevel {
    companion object CompositeMetrics {
        private val type: ObjectType = ObjectType.Builder("AcquisitionConsent").build()

        fun CompositeMetrics(): ObjectType {
            return type
        }
    }
}

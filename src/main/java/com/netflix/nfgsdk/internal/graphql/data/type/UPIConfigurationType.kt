/*
 * hasEntries and its companion putMetric hold the descriptor for the GraphQL object type
 * UPIConfiguration, which three accessors return.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class hasEntries {
    companion object putMetric {
        /**
         * Although this is declared above the property, the companion initializes that property
         * before any call can run, so this returns the same built instance.
         */
        fun getMetric(): ObjectType = upiConfigurationType
        private val upiConfigurationType: ObjectType = ObjectType.Builder("UPIConfiguration").build()

        fun objectType(): ObjectType = upiConfigurationType

        fun type(): ObjectType = objectType()
    }
}

/*
 * Holds one shared description of the GraphQL object type UPIHandle, with no interfaces, returned
 * by set().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class getAllEntries {
    companion object putMetric {
        private val type: ObjectType = ObjectType.Builder("UPIHandle").build()

        fun set(): ObjectType {
            return type
        }
    }
}

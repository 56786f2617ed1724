/*
 * Supplies the descriptor for the GraphQL object type PinotHawkinsButton, built once without
 * interfaces and returned as the same instance on each call.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotHawkinsButtonType {
    companion object {
        private val pinotHawkinsButtonType: ObjectType = ObjectType.Builder("PinotHawkinsButton").build()

        fun objectType(): ObjectType = pinotHawkinsButtonType

        fun type(): ObjectType = objectType()
    }
}

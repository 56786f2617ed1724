/*
 * Holds the descriptor for the GraphQL object type Profile, built once as implementing the single
 * interface from Node.getMetric.set(); both accessors return it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ProfileType {
    companion object {
        private val profileType: ObjectType = ObjectType.Builder("Profile").interfaces(listOf(Node.getMetric.set())).build()

        fun objectType(): ObjectType = profileType

        fun type(): ObjectType = objectType()
    }
}

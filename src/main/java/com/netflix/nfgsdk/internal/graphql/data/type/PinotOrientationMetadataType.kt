/*
 * Holds the descriptor for the GraphQL object type PinotOrientationMetadata, built once with no
 * interfaces; both accessors return that single instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotOrientationMetadataType {
    companion object {
        private val pinotOrientationMetadataType: ObjectType = ObjectType.Builder("PinotOrientationMetadata").build()

        fun objectType(): ObjectType = pinotOrientationMetadataType

        fun type(): ObjectType = objectType()
    }
}

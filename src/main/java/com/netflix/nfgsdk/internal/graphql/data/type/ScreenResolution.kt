/*
 * Holds the GraphQL object type NGPFeature_Entitlements, built once and returned by both
 * accessors.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * Entitlements for NGP features
 */
internal class ScreenResolution {
    companion object {
        /**
         * Built without interfaces.
         */
        private val objectType: ObjectType = ObjectType.Builder("NGPFeature_Entitlements").build()

        fun objectType(): ObjectType = objectType

        fun type() = objectType()
    }
}

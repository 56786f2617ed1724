/*
 * Builds the descriptor for the GraphQL object type NGPSocial_FeatureFlags once, with no
 * interfaces, and returns it unchanged from both accessors.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NGPSocialFeatureFlagsType {
    companion object {
        private val ngpSocialFeatureFlagsType: ObjectType = ObjectType.Builder("NGPSocial_FeatureFlags").build()

        fun objectType(): ObjectType = ngpSocialFeatureFlagsType

        fun type(): ObjectType = objectType()
    }
}

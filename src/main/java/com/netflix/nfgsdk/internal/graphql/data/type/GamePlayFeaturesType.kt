/*
 * Keeps one descriptor for the GraphQL object type GamePlayFeatures, which declares no interfaces;
 * objectType() and type() return the same instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class GamePlayFeaturesType {
    companion object {
        private val gamePlayFeaturesType: ObjectType = ObjectType.Builder("GamePlayFeatures").build()

        fun objectType(): ObjectType = gamePlayFeaturesType

        fun type(): ObjectType = objectType()
    }
}

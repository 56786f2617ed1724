/*
 * Describes one GraphQL object type as an Apollo ObjectType that implements five interface types.
 * The type is built once, when the companion is first used, and set() and type() return that same
 * instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class NetflixSdkInitializer {
    public companion object getMetric {
        fun set(): ObjectType = episodicArtworkType
        private const val SCHEMA_TYPE_NAME: String = "PinotCommonArtworkEpisodicEntityTreatment"

        /**
         * The five interface types come from other companions' accessors, so all of those must
         * initialize before this value can be built.
         */
        private val episodicArtworkType: ObjectType = ObjectType.Builder(SCHEMA_TYPE_NAME).interfaces(listOf(ZenvaDexWriteType.diff.putMetric(), PlayerStatus.set.CompositeMetrics(), checkDependencies.set.getMetric(), LocationCompanion.putMetric.diff(), ShareModalConfig.putMetric.CompositeMetrics())).build()

        public fun type(): ObjectType = episodicArtworkType
    }
}

/*
 * Describes the messaging hero object type as an Apollo ObjectType implementing two interface
 * types from other companions, built once; CompositeMetrics() and type() return it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class NewGameStart {
    public companion object getMetric {
        fun CompositeMetrics(): ObjectType = heroType
        private const val SCHEMA_TYPE_NAME: String = "PinotMessagingHeroEntityTreatment"

        private val heroType: ObjectType = ObjectType.Builder(SCHEMA_TYPE_NAME).interfaces(listOf(ZenvaDexWriteType.diff.putMetric(), ShareModalConfig.putMetric.CompositeMetrics())).build()

        public fun type(): ObjectType = heroType
    }
}

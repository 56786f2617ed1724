/*
 * Holds the GraphQL object type NGPAchievement_UnknownAchievementError, which has no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * Error when achievement doesn't exist.
 */
internal class SampleEventArgs {
    companion object getMetric {
        /**
         * Returns the same cached instance as objectType() and type().
         */
        fun CompositeMetrics(): ObjectType = objectType
        private val objectType: ObjectType = ObjectType.Builder("NGPAchievement_UnknownAchievementError").build()

        fun objectType(): ObjectType = objectType

        fun type() = objectType()
    }
}

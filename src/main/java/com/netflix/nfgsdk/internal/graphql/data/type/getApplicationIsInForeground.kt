/*
 * Describes the GraphQL object type PinotEntityShareAction and its three interfaces, which are
 * fetched from other companions once, at initialization; diff() returns that single instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class getApplicationIsInForeground {
    companion object putMetric {
        private val type: ObjectType = ObjectType.Builder("PinotEntityShareAction").interfaces(listOf(
                AppStateType.set.getMetric(), Trackable.set.getMetric(),
                SubmitStatRecordResult.CompositeMetrics.getMetric())).build()

        fun diff(): ObjectType {
            return type
        }
    }
}

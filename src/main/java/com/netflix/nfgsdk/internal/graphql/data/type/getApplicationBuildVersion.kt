/*
 * Describes the GraphQL object type PinotEntityAddToRemindersAction and its three interfaces,
 * which are fetched from other companions once, at initialization; set() returns that single
 * instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class getApplicationBuildVersion {
    companion object set {
        private val type: ObjectType = ObjectType.Builder("PinotEntityAddToRemindersAction").interfaces(listOf(
                AppStateType.set.getMetric(), Trackable.set.getMetric(),
                SubmitStatRecordResult.CompositeMetrics.getMetric())).build()

        fun set(): ObjectType {
            return type
        }
    }
}

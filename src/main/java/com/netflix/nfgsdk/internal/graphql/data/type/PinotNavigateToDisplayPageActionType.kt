/*
 * Describes the GraphQL object type PinotNavigateToDisplayPageAction, which implements three
 * interfaces, and builds it once so every call to objectType() or type() returns the same
 * instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotNavigateToDisplayPageActionType {
    companion object {
        private val pinotNavigateToDisplayPageActionType: ObjectType = ObjectType.Builder("PinotNavigateToDisplayPageAction").interfaces(listOf(AppStateType.set.getMetric(), Trackable.set.getMetric(), SubmitStatRecordResult.CompositeMetrics.getMetric())).build()

        fun objectType(): ObjectType = pinotNavigateToDisplayPageActionType

        fun type(): ObjectType = objectType()
    }
}

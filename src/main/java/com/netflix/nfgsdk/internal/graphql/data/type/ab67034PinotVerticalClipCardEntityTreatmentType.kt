/*
 * Builds the descriptor for the GraphQL object type ab67034_PinotVerticalClipCardEntityTreatment
 * once, implementing three interfaces, and returns it from both accessors; PinotUIEntityUnion
 * includes this type as a member.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ab67034PinotVerticalClipCardEntityTreatmentType {
    companion object {
        private val ab67034PinotVerticalClipCardEntityTreatmentType: ObjectType = ObjectType.Builder("ab67034_PinotVerticalClipCardEntityTreatment").interfaces(listOf(ZenvaDexWriteType.diff.putMetric(), NotificationSource.set.set(), ShareModalConfig.putMetric.CompositeMetrics())).build()

        fun objectType(): ObjectType = ab67034PinotVerticalClipCardEntityTreatmentType

        fun type(): ObjectType = objectType()
    }
}

/*
 * Describes the GraphQL object type AB74427_PinotVerticalClipSingleModuleEntityTreatment once, as
 * implementing two interfaces, and returns that cached descriptor from both accessors.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AB74427PinotVerticalClipSingleModuleEntityTreatmentType {
    companion object {
        /**
         * The interface getters run once, when the companion is initialized, and not on each call.
         */
        private val ab74427PinotVerticalClipSingleModuleEntityTreatmentType: ObjectType = ObjectType.Builder("AB74427_PinotVerticalClipSingleModuleEntityTreatment").interfaces(listOf(ZenvaDexWriteType.diff.putMetric(), ShareModalConfig.putMetric.CompositeMetrics())).build()

        fun objectType(): ObjectType = ab74427PinotVerticalClipSingleModuleEntityTreatmentType

        fun type(): ObjectType = objectType()
    }
}

/*
 * Declares the GraphQL object type PinotMessagingContentBlockEntityTreatment once, as a companion
 * value, with the two interfaces it implements; the name string is its schema typename.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotMessagingContentBlockEntityTreatment {
    companion object {
        val type: ObjectType = ObjectType.Builder("PinotMessagingContentBlockEntityTreatment")
            .interfaces(listOf(ZenvaDexWriteType.diff.putMetric(),
 ShareModalConfig.putMetric.CompositeMetrics()))
            .build()
    }
}

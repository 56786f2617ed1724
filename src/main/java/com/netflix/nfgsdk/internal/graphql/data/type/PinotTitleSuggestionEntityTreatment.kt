/*
 * Declares the GraphQL object type PinotTitleSuggestionEntityTreatment once, as a companion value,
 * implementing one interface.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotTitleSuggestionEntityTreatment {
    companion object {
        val type: ObjectType = ObjectType.Builder("PinotTitleSuggestionEntityTreatment")
            .interfaces(listOf(ZenvaDexWriteType.diff.putMetric()))
            .build()
    }
}

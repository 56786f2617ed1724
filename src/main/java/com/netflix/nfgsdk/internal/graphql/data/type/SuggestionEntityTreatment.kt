/*
 * Describes a GraphQL object type that implements three interfaces, each taken from another type's
 * companion. Building it therefore forces those companions to initialize first.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class SuggestionEntityTreatment {
    companion object {
        val type: ObjectType = ObjectType.Builder("IrmaSuggestionEntityTreatment")
                    .interfaces(listOf(
                            CommandValue.CompositeMetrics.diff(),
                            Node.getMetric.set(),
                            ZenvaDexWriteType.diff.putMetric()
                    ))
                    .build()
    }
}

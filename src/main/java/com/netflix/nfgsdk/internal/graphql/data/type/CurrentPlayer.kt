/*
 * Builds the NGPCurrentPlayer object type descriptor with the interface returned by
 * Node.getMetric.set().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class CurrentPlayer {
    companion object {
        val type = ObjectType.Builder("NGPCurrentPlayer")
            .interfaces(listOf(Node.getMetric.set()))
            .build()
    }
}

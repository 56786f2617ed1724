/*
 * Describes a GraphQL object type that implements two interfaces. Building its type first
 * initializes the AppStateType and Trackable companions, because it reads their descriptors.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NavigateToMyListTabAction {
    companion object {
        val type: ObjectType = ObjectType.Builder("PinotNavigateToMyListTabAction")
                    .interfaces(listOf(
                            AppStateType.set.getMetric(),
                            Trackable.type
                    ))
                    .build()
    }
}

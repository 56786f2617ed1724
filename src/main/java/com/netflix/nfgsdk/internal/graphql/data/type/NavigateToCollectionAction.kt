/*
 * Builds the PinotMessagingNavigateToCollectionAction object type, declaring two interfaces taken
 * from the AppStateType and Trackable companions.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NavigateToCollectionAction {
    companion object {
        val type = ObjectType.Builder("PinotMessagingNavigateToCollectionAction")
            .interfaces(listOf(AppStateType.set.getMetric(), Trackable.set.getMetric()))
            .build()
    }
}

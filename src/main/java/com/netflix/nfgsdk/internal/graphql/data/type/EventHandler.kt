/*
 * Builds an object-type descriptor that implements two interface types taken from other
 * companions, and exposes it by field or by function.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class EventHandler {
  companion object diff {
    fun CompositeMetrics(): ObjectType = navigateToFriendsType
    /**
     * Reading this field first initialises the AppStateType and Trackable companions that supply
     * its interfaces.
     */
    val navigateToFriendsType: ObjectType = ObjectType.Builder("PinotNavigateToFriendsAction")
        .interfaces(listOf(    AppStateType.set.getMetric(),
    Trackable.set.getMetric())).build()
  }
}

/*
 * Builds PinotNavigateToGamesPageAction once, with the AppStateType and Trackable interfaces, and
 * set returns that same instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class showParentalGateModal {
  companion object diff {
    fun set(): ObjectType = type
    val type: ObjectType = ObjectType.Builder("PinotNavigateToGamesPageAction").interfaces(listOf(AppStateType.getMetric(),
        Trackable.getMetric())).build()
  }
}

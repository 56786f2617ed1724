/*
 * Holds the Apollo schema descriptor for the AB74220_PinotPostPlayWatchCreditsAction object type
 * with two interfaces; type() returns that one instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AB74220_PinotPostPlayWatchCreditsAction {
  companion object {
    private val value: ObjectType = ObjectType.Builder("AB74220_PinotPostPlayWatchCreditsAction").interfaces(listOf(AppStateType.set.getMetric(), Trackable.set.getMetric())).build()

    fun type() = value
  }
}

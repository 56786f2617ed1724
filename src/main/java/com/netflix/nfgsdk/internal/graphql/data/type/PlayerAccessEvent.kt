/*
 * Builds an object-type descriptor implementing two interfaces, taken from the AppStateType and
 * Trackable companions, and getMetric() returns it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PlayerAccessEvent {
  companion object set {
    fun getMetric(): ObjectType = type
    val type: ObjectType = ObjectType.Builder("PinotPageUpdateAction").interfaces(listOf(
        AppStateType.set.getMetric(), Trackable.set.getMetric())).build()
  }
}

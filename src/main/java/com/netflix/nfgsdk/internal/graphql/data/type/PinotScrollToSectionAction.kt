/*
 * Descriptor for the PinotScrollToSectionAction object type; it declares the same two interfaces
 * as the post-play credits action.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotScrollToSectionAction {
  companion object {
    private val value: ObjectType = ObjectType.Builder("PinotScrollToSectionAction").interfaces(listOf(AppStateType.set.getMetric(), Trackable.set.getMetric())).build()

    fun type() = value
  }
}

/*
 * Builds the ObjectType named AB71816_PinotScrollToEntityAction once. It declares the same two
 * interfaces as PinotExitPlayerAction, from AppStateType and Trackable. type() returns that single
 * instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

@Suppress("NAME_SHADOWING", "UNUSED_VARIABLE", "ClassName")
class ScrollToEntityActionType {
  companion object {
    private val type: ObjectType = ObjectType.Builder("AB71816_PinotScrollToEntityAction")
        .interfaces(listOf(AppStateType.set.getMetric(), Trackable.set.getMetric())).build()

    fun type(): ObjectType {
      return type
    }
  }
}

/*
 * Creates the ObjectType for PinotExitPlayerAction once. It has two interfaces, from
 * AppStateType.set.getMetric() and Trackable.set.getMetric(), in that order. type() returns that
 * shared instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

@Suppress("NAME_SHADOWING", "UNUSED_VARIABLE", "ClassName")
class PinotExitPlayerAction {
  companion object {
    private val type: ObjectType = ObjectType.Builder("PinotExitPlayerAction")
        .interfaces(listOf(AppStateType.set.getMetric(), Trackable.set.getMetric())).build()

    fun type(): ObjectType {
      return type
    }
  }
}

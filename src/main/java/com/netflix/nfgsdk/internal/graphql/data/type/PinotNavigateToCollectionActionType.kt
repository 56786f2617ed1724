/*
 * Builds the PinotNavigateToCollectionAction object type once, with interfaces from AppStateType
 * and Trackable; each type() call returns that same instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotNavigateToCollectionActionType {
  companion object {
    private val objectType: ObjectType = ObjectType.Builder("PinotNavigateToCollectionAction")
        .interfaces(listOf(AppStateType.set.getMetric(), Trackable.set.getMetric()))
        .build()

    fun type(): ObjectType = objectType
  }
}

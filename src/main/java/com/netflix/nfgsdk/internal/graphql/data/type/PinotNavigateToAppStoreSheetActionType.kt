/*
 * Builds the PinotNavigateToAppStoreSheetAction object type once, with two interfaces taken from
 * AppStateType and Trackable; type() returns that shared instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotNavigateToAppStoreSheetActionType {
  companion object {
    private val objectType: ObjectType = ObjectType.Builder("PinotNavigateToAppStoreSheetAction")
        .interfaces(listOf(AppStateType.set.getMetric(), Trackable.set.getMetric()))
        .build()

    fun type(): ObjectType = objectType
  }
}

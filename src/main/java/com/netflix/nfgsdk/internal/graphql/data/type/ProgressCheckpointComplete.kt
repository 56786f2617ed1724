/*
 * Describes the action type "PinotMessagingNavigateToHomepageAction" with two interface
 * descriptors, taken from AppStateType and Trackable.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * Action that navigates to the homepage.
 */
public object ProgressCheckpointComplete {
  private val type: ObjectType = ObjectType.Builder("PinotMessagingNavigateToHomepageAction").interfaces(
      listOf(AppStateType.set.getMetric(), Trackable.set.getMetric())).build()

  public fun objectType(): ObjectType = type

  public object Accessor {
    public fun objectType(): ObjectType = ProgressCheckpointComplete.objectType()
  }

  object set {
    /**
     * The nested object and its method are both named set; callers write
     * ProgressCheckpointComplete.set.set() and get the cached descriptor.
     */
    fun set(): ObjectType = ProgressCheckpointComplete.type
  }
}

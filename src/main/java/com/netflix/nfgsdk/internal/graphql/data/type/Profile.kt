/*
 * Holds the single Apollo descriptor for the schema object type
 * "PinotPrePostPlayCountdownWithProgressBarButton", shared by every accessor.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * The pre/post play countdown button with progress bar
 */
public object Profile {
  private val type: ObjectType =
      ObjectType.Builder("PinotPrePostPlayCountdownWithProgressBarButton").build()

  public fun objectType(): ObjectType = type

  public object Accessor {
    public fun objectType(): ObjectType = Profile.objectType()
  }

  object diff {
    /**
     * Nested objects can read the outer private field, so this returns the identical descriptor
     * without going through objectType().
     */
    fun putMetric(): ObjectType = Profile.type
  }
}

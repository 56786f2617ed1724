/*
 * Gives Apollo one descriptor for the schema object type "NGPAchievement_Definition", reachable
 * directly or through Accessor.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public object PushCredentialsRequestedStatus {
  private val type: ObjectType = ObjectType.Builder("NGPAchievement_Definition").build()

  public fun objectType(): ObjectType = type

  public object Accessor {
    /**
     * Delegates to the outer method, so both paths return one instance.
     */
    public fun objectType(): ObjectType = PushCredentialsRequestedStatus.objectType()
  }
}

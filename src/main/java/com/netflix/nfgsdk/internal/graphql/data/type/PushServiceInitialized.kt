/*
 * Models "NGPLeaderboard_VersionNotFoundError" as one Apollo object descriptor, also a member of
 * the PushNotificationResolved union.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public object PushServiceInitialized {
  private val type: ObjectType = ObjectType.Builder("NGPLeaderboard_VersionNotFoundError").build()

  public fun objectType(): ObjectType = type

  public object Accessor {
    public fun objectType(): ObjectType = PushServiceInitialized.objectType()
  }

  object getMetric {
    /**
     * Returns the same instance as objectType().
     */
    fun CompositeMetrics(): ObjectType = PushServiceInitialized.type
  }
}

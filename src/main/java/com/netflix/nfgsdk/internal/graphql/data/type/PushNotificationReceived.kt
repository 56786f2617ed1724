/*
 * Models "NGPLeaderboard_NotFoundError" as one Apollo object descriptor, which also serves as a
 * member of the PushNotificationResolved union.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public object PushNotificationReceived {
  private val type: ObjectType = ObjectType.Builder("NGPLeaderboard_NotFoundError").build()

  public fun objectType(): ObjectType = type

  public object Accessor {
    public fun objectType(): ObjectType = PushNotificationReceived.objectType()
  }

  object getMetric {
    /**
     * Same cached instance as objectType().
     */
    fun CompositeMetrics(): ObjectType = PushNotificationReceived.type
  }
}

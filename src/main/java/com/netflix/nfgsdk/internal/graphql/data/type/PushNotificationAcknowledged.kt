/*
 * Models "NGPLeaderboard_NonRecurringError" as one Apollo object descriptor;
 * PushNotificationResolved lists it as a member of its union.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public object PushNotificationAcknowledged {
  private val type: ObjectType = ObjectType.Builder("NGPLeaderboard_NonRecurringError").build()

  public fun objectType(): ObjectType = type

  public object Accessor {
    public fun objectType(): ObjectType = PushNotificationAcknowledged.objectType()
  }

  object diff {
    /**
     * Returns the cached instance, identical to objectType().
     */
    fun getMetric(): ObjectType = PushNotificationAcknowledged.type
  }
}

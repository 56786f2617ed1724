/*
 * Holds the schema object type "NGPLeaderboard_RecurringState" as one Apollo descriptor, created
 * when this object is first accessed.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public object PushNotificationDismissed {
  private val type: ObjectType = ObjectType.Builder("NGPLeaderboard_RecurringState").build()

  public fun objectType(): ObjectType = type

  public object Accessor {
    public fun objectType(): ObjectType = PushNotificationDismissed.objectType()
  }
}

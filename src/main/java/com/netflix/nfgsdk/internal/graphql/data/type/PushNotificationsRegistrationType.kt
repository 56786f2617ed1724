/*
 * Holds the schema object type "NGPAchievement_ArchivedAchievementError" as one Apollo descriptor
 * without interfaces, built once when first accessed.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public object PushNotificationsRegistrationType {
  private val type: ObjectType =
      ObjectType.Builder("NGPAchievement_ArchivedAchievementError").build()

  public fun objectType(): ObjectType = type

  public object Accessor {
    public fun objectType(): ObjectType = PushNotificationsRegistrationType.objectType()
  }

  object diff {
    /**
     * A nested path to the identical cached descriptor that bypasses objectType().
     */
    fun CompositeMetrics(): ObjectType = PushNotificationsRegistrationType.type
  }
}

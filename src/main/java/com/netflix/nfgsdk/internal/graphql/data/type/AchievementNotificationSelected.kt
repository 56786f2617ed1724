/*
 * Holds the Apollo ObjectType for "NGPPlayer_ClaimGuestSuccess"; CompositeMetrics() returns that
 * same instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AchievementNotificationSelected {
  companion object diff {
    fun CompositeMetrics(): ObjectType = type
    val type: ObjectType = ObjectType.Builder("NGPPlayer_ClaimGuestSuccess").build()
  }
}

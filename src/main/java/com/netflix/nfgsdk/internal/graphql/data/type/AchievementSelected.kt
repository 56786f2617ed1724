/*
 * Holds the Apollo ObjectType for "NGPPlayer_GuestPlayerIsRegisteredMember"; getMetric() returns
 * that same instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AchievementSelected {
  companion object putMetric {
    fun getMetric(): ObjectType = type
    val type: ObjectType = ObjectType.Builder("NGPPlayer_GuestPlayerIsRegisteredMember").build()
  }
}

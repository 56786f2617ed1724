package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/** The remove-friend outcome when the two players are not friends. */
class EngagementState {
  companion object CompositeMetrics {
    fun getMetric(): ObjectType = type
    val type: ObjectType = ObjectType.Builder("NGPFriendship_FriendshipNotFoundError").build()
  }
}

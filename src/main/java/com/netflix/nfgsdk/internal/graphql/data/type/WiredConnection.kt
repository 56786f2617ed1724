package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/** The send-invitation outcome when the invited player has blocked the sender or is blocked by them. */
class WiredConnection {
  companion object getMetric {
    fun diff(): ObjectType = type
    val type: ObjectType = ObjectType.Builder("NGPFriendship_InvitedPlayerBlockedError").build()
  }
}

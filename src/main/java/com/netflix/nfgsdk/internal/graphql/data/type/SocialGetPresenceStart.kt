package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/** The unblock-player outcome when no player has the given id. */
class SocialGetPresenceStart {
  companion object getMetric {
    fun putMetric(): ObjectType = type
    val type: ObjectType = ObjectType.Builder("NGPSocial_BlockedPlayerNotFoundError").build()
  }
}

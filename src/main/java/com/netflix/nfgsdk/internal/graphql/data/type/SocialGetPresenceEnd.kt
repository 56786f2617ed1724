package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/** The block-player outcome when the player is blocked; carries the blocked player's id. */
class SocialGetPresenceEnd {
  companion object getMetric {
    fun CompositeMetrics(): ObjectType = type
    val type: ObjectType = ObjectType.Builder("NGPSocial_BlockPlayerSuccess").build()
  }
}

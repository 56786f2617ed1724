package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/** The block and unblock outcome when no player has the given id. */
class SocialPlayerCardPresented {
  companion object CompositeMetrics {
    fun diff(): ObjectType = type
    val type: ObjectType = ObjectType.Builder("NGPSocial_BlockedPlayerNotFoundError").build()
  }
}

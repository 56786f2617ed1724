package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/** The block-player outcome when the player is already blocked. */
class SocialNotificationPresented {
  companion object getMetric {
    fun diff(): ObjectType = type
    val type: ObjectType = ObjectType.Builder("NGPSocial_PlayerAlreadyBlockedError").build()
  }
}

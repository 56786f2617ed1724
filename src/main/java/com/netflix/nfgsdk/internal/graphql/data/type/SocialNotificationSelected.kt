package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/** The unblock-player outcome when the player is unblocked; carries the unblocked player's id. */
class SocialNotificationSelected {
  companion object set {
    fun diff(): ObjectType = type
    val type: ObjectType = ObjectType.Builder("NGPSocial_UnblockPlayerSuccess").build()
  }
}

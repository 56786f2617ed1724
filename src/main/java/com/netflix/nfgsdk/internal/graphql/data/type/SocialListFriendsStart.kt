package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/** The block-player outcome when the block failed. */
class SocialListFriendsStart {
  companion object getMetric {
    fun set(): ObjectType = type
    val type: ObjectType = ObjectType.Builder("NGPSocial_BlockPlayerError").build()
  }
}

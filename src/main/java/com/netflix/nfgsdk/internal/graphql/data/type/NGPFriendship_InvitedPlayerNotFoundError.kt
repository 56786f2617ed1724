/*
 * Name-only GraphQL object type metadata, with no interfaces, built once in the companion object.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NGPFriendship_InvitedPlayerNotFoundError {
  companion object {
    val type: ObjectType = ObjectType.Builder("NGPFriendship_InvitedPlayerNotFoundError").build()
  }
}

/*
 * Builds the Apollo ObjectType for NGPFriendship_AcceptInvitationError once, and diff() returns
 * that same instance on every call.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/** The accept-invitation outcome when accepting failed. */
class UserInput {
  companion object putMetric {
    fun diff(): ObjectType = type
    val type: ObjectType = ObjectType.Builder("NGPFriendship_AcceptInvitationError").build()
  }
}

/*
 * Holds the object type NGPFriendship_DuplicateInvitationError with no interfaces, returned by
 * CompositeMetrics() on the set companion.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class GameAppVersion {
  companion object set {
    private val invitationType: ObjectType = ObjectType.Builder("NGPFriendship_DuplicateInvitationError")
        .build()

    fun CompositeMetrics(): ObjectType = invitationType
  }
}

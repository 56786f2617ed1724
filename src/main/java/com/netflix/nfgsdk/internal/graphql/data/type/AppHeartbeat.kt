/*
 * Declares the GraphQL object type NGPFriendship_RejectInvitationSuccess with no interfaces; the
 * single built instance is returned by both putMetric and rejectInvitationSuccessType.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AppHeartbeat {


  companion object set {
    fun putMetric(): ObjectType = nGPFriendshipRejectInvitationSuccess
    private val nGPFriendshipRejectInvitationSuccess: ObjectType =
        ObjectType.Builder("NGPFriendship_RejectInvitationSuccess")
        .build()

    fun rejectInvitationSuccessType(): ObjectType = nGPFriendshipRejectInvitationSuccess
  }
}

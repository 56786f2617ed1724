/*
 * Declares the GraphQL object type NGPFriendship_SentInvitation, which implements the single
 * interface returned by WebViewGameplayEvent.fakeClockSetTime(); its only accessor is
 * sentInvitationType.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class Closed {


  companion object {
    private val nGPFriendshipSentInvitation: ObjectType =
        ObjectType.Builder("NGPFriendship_SentInvitation")
        .interfaces(listOf(WebViewGameplayEvent.fakeClockSetTime())) .build()

    fun sentInvitationType(): ObjectType = nGPFriendshipSentInvitation
  }
}

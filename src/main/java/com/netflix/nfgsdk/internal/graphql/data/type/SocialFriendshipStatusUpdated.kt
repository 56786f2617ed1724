package com.netflix.nfgsdk.internal.graphql.data.type

/** Input of the block-player mutation: the player to block. */
data class SocialFriendshipStatusUpdated(val blockedPlayerId: String)

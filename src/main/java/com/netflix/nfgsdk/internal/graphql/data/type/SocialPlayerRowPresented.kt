package com.netflix.nfgsdk.internal.graphql.data.type

/** Input of the unblock-player mutation: the player to unblock. */
data class SocialPlayerRowPresented(val blockedPlayerId: String)

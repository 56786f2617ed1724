package com.netflix.nfgsdk.internal.graphql.data.type

/** Input of the send-invitation mutation: the invited player's id. */
data class DiscreteEvent(val invitedPlayerId: String)

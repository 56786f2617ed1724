package com.netflix.nfgsdk.internal.graphql.data.type

/** Input of the accept-invitation mutation: the player whose invitation is accepted. */
data class UiLocale(val invitingPlayerId: String)

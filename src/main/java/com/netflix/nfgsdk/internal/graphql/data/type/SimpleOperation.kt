package com.netflix.nfgsdk.internal.graphql.data.type

/** Input of the remove-friend mutation: the friend's player id. */
data class SimpleOperation(val friendPlayerId: String)

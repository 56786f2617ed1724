package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/** Input of the acknowledge mutations: the player acknowledged and when its invitations were last seen. */
data class InitializationRestart(
    val ucid: String,
    val lastInvitesSeenAt: Optional<String> = Optional.Absent
)

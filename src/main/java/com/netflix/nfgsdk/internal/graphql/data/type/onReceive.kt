package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/** The profile input of the login mutation (user.d.diff): profile id, locale and PIN, each optional. */
class onReceive(
    val profileId: Optional<String?> = Optional.Absent,
    val locale: Optional<String?> = Optional.Absent,
    val pin: Optional<String?> = Optional.Absent,
)

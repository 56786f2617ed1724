package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/** The credentials input of the login mutation (user.d.diff): password, email and an optional token. */
class HistogramBucket(
    val password: String,
    val email: String,
    val token: Optional<String?> = Optional.Absent,
)

package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Input of the signup-init mutations (registration and account upgrade configuration): the app
 * version and the platform. An Absent field is omitted from the request rather than sent as null.
 */
data class SignedInFailedWithErrors(
  val deviceSecurityCLTest: Optional<String?> = Optional.Absent,
  val platform: Optional<String?> = Optional.Absent,
)

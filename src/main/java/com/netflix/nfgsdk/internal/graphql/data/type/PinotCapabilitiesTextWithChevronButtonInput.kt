package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Capabilities for the text-with-chevron button; base defaults to Optional.Absent.
 */
data class PinotCapabilitiesTextWithChevronButtonInput(
  val base: Optional<AuthType> = Optional.Absent
)

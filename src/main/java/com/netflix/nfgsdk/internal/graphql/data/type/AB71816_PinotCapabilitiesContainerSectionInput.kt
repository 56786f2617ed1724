package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Capabilities for the AB71816 container section; base defaults to Optional.Absent.
 */
data class AB71816_PinotCapabilitiesContainerSectionInput(
  val base: Optional<getBlobStoreApi?> = Optional.Absent
)

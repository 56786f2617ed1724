package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Capabilities for the gallery section; base defaults to Optional.Absent.
 */
data class PinotCapabilitiesGallerySectionInput(
  val base: Optional<getBlobStoreApi?> = Optional.Absent
)

package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Capabilities for multiColumnWithChevronSectionTreatment
 */
public data class PinotCapabilitiesMultiColumnWithChevronSectionTreatmentInput(
  public val base: Optional<NetflixGames> = Optional.Absent
)

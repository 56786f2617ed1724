/*
 * Input object with a single base field; it defaults to Optional.Absent, so it stays unsent unless
 * set.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class PinotCapabilitiesStandardChannelSectionTreatmentInput(
  val base: Optional<NetflixGames> = Optional.Absent
)

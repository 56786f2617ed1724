/*
 * Input object whose only field, base, defaults to Optional.Absent, which keeps it out of the
 * serialised input.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class PinotCapabilitiesSmallSectionTreatmentInput(
  val base: Optional<NetflixGames> = Optional.Absent
)

/*
 * Input holder with one optional base field that stays Absent, and so unsent, unless the caller
 * supplies it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Optional.Absent

data class CompositeMetrics(
  val base: Optional<NetflixGames> = Absent,
) {
  // Reports the GraphQL input type name.
  override fun toString(): String = "AB70657_PinotCapabilitiesSpotlightSectionTreatmentInput(base=$base)"
}

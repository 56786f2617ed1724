package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * The Multi Headline Section Data for Post-Play.
 */
data class SessionListener(
  /**
   * Base entity treatment.
   */
  val base: Optional<NetflixGames> = Optional.Absent
) {
  /**
   * Prints the schema input type name; Absent for base means the field is not sent.
   */
  override fun toString(): String = "PinotCapabilitiesMultiHeadlineSectionTreatmentInput(base=$base)"
}

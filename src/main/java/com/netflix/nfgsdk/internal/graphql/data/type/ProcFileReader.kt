package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * The treatment input object for vertical clip fan section
 */
data class ProcFileReader(
  val base: Optional<NetflixGames> = Optional.Absent
) {
  /**
   * Prints the schema input name; an Absent base is left out of serialized input.
   */
  override fun toString(): String =
      "Ab67034_PinotCapabilitiesVerticalClipFanSectionTreatmentInput(base=$base)"
}

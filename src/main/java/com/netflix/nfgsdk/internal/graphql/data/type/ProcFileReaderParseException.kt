package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * The treatment input object for vertical clip grid with module section
 */
data class ProcFileReaderParseException(
  val base: Optional<NetflixGames> = Optional.Absent
) {
  /**
   * Shows the schema input name, not the Kotlin class name, in logs.
   */
  override fun toString(): String =
      "Ab74427_PinotCapabilitiesVerticalClipGridWithModuleSectionTreatmentInput(base=$base)"
}

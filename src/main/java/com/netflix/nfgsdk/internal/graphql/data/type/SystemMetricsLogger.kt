/*
 * Input object for AB74215_PinotEpisodicThematicSectionTreatmentInput; its one field defaults to
 * Optional.Absent, meaning not set.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

public data class SystemMetricsLogger(
  public val base: Optional<NetflixGames> = Optional.Absent,
) {
  override fun toString(): String =
      "AB74215_PinotEpisodicThematicSectionTreatmentInput(base=$base)"
}

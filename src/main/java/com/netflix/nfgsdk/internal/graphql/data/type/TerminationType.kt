/*
 * Input object for PinotCapabilitiesBoxShotWithRankEntityTreatmentInput; its one field defaults to
 * Optional.Absent, meaning not set.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

public data class TerminationType(
  public val base: Optional<addEnumArrayToJson> = Optional.Absent,
) {
  override fun toString(): String =
      "PinotCapabilitiesBoxShotWithRankEntityTreatmentInput(base=$base)"
}

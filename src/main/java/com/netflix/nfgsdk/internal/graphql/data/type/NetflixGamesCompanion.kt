/*
 * Input with optional base, capabilitiesByButton and an Int maxTotalButtons; each defaults to
 * Absent and is then omitted when serialized.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class NetflixGamesCompanion(
  val base: Optional<addEnumArrayToJson> = Optional.Absent,
  val capabilitiesByButton: Optional<EngagementType> = Optional.Absent,
  val maxTotalButtons: Optional<Int> = Optional.Absent
) {
  /**
   * Prints PinotCapabilitiesStandardEducationEntityTreatmentInput in place of the class name,
   * listing all three fields in declaration order.
   */
  override fun toString(): String =
      "PinotCapabilitiesStandardEducationEntityTreatmentInput(base=" + base + ", capabilitiesByButton=" +
          capabilitiesByButton + ", maxTotalButtons=" + maxTotalButtons + ")"
}

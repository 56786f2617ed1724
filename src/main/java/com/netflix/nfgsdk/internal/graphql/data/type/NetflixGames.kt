/*
 * Input with optional capabilitiesByEntityTreatment and an optional Int maxTotalEntities; both
 * default to Absent, so unset ones are left out.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class NetflixGames(
  val capabilitiesByEntityTreatment: Optional<AlertActionType> = Optional.Absent,
  val maxTotalEntities: Optional<Int> = Optional.Absent
) {
  /**
   * Prints PinotCapabilitiesSectionTreatmentBaseInput in place of the class name, listing both
   * fields in declaration order.
   */
  override fun toString(): String =
      "PinotCapabilitiesSectionTreatmentBaseInput(capabilitiesByEntityTreatment=" + capabilitiesByEntityTreatment +
          ", maxTotalEntities=" + maxTotalEntities + ")"
}

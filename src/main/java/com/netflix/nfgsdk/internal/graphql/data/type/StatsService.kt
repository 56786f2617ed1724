/*
 * Input object for PinotCapabilitiesAwardsBillboardEntityTreatmentInput with two optional fields,
 * each defaulting to Optional.Absent, Apollo's marker for a field that is not set.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

public data class StatsService(
  public val base: Optional<addEnumArrayToJson> = Optional.Absent,
  public val capabilitiesByButton: Optional<EngagementType> = Optional.Absent,
) {
  /**
   * Prints the GraphQL input name, not the Kotlin class name.
   */
  override fun toString(): String =
      "PinotCapabilitiesAwardsBillboardEntityTreatmentInput(base=$base, capabilitiesByButton=$capabilitiesByButton)"
}

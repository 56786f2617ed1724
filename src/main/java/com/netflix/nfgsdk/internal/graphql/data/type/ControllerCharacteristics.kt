/*
 * Input holder with two optional fields, base and capabilitiesByButton, each Absent by default so
 * an unset field is left out.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Optional.Absent

data class ControllerCharacteristics(
  val base: Optional<addEnumArrayToJson> = Absent,
  val capabilitiesByButton: Optional<EngagementType> = Absent,
) {
  // Reports the GraphQL input type name.
  override fun toString(): String =
    "PinotCapabilitiesBoxshotDestinationEntityTreatmentInput(base=$base, capabilitiesByButton=$capabilitiesByButton)"
}

package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Action data for title art element.
 */
data class ServerElementSectionData(
  /**
   * Base entity treatment.
   */
  val base: Optional<addEnumArrayToJson> = Optional.Absent,
  /**
   * Capabilities by button keys data source
   */
  val capabilitiesByButton: Optional<EngagementType> = Optional.Absent
) {
  /**
   * Prints the schema input type name, not the Kotlin class name, with both Optional fields.
   */
  override fun toString(): String = "PinotCapabilitiesPostPlayActionTitleArtEntityTreatmentInput(base=$base, capabilitiesByButton=$capabilitiesByButton)"
}

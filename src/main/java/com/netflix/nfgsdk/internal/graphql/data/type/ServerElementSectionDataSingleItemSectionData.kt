package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Data for preview tile element.
 */
data class ServerElementSectionDataSingleItemSectionData(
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
   * Prints the schema input type name instead of the Kotlin class name, so logs show the schema
   * name.
   */
  override fun toString(): String = "PinotCapabilitiesPostPlayPreviewTileEntityTreatmentInput(base=$base, capabilitiesByButton=$capabilitiesByButton)"
}

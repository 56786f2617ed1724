/*
 * Input object for AB74220_PinotButtonSectionTreatmentInput with one optional field that defaults
 * to Optional.Absent.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

public data class SystemMetrics(
  public val capabilitiesByButton: Optional<EngagementType> = Optional.Absent,
) {
  /**
   * Names the GraphQL input type rather than the Kotlin class.
   */
  override fun toString(): String =
      "AB74220_PinotButtonSectionTreatmentInput(capabilitiesByButton=$capabilitiesByButton)"
}

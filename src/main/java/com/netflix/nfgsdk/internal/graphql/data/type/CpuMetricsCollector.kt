/*
 * Carries the input object for the GraphQL input type named in toString. Both fields default to
 * Optional.Absent, so a caller sets only what it needs and unset fields stay distinguishable from
 * explicit values.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Input type for Ab67034_PinotCapabilitiesPinotVerticalClipCardEntityTreatmentInput
 */
public data class CpuMetricsCollector(
  public val base: Optional<addEnumArrayToJson> = Optional.Absent,
  public val capabilitiesByButton: Optional<EngagementType> = Optional.Absent,
) {
  /**
   * Prints the GraphQL input type name instead of the Kotlin class name that a data class would
   * use by default.
   */
  override fun toString(): String = "Ab67034_PinotCapabilitiesPinotVerticalClipCardEntityTreatmentInput(base=$base, capabilitiesByButton=$capabilitiesByButton)"
}

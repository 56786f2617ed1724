/*
 * Input value with two optional fields, base and capabilitiesByButton, both Absent by default; the
 * JvmName annotations expose their getters to Java as putMetric and getMetric.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class getClockTicksPerSecond (
  @get:JvmName("putMetric")
  val base: Optional<addEnumArrayToJson> = Optional.Absent,
  @get:JvmName("getMetric")
  val capabilitiesByButton: Optional<EngagementType> = Optional.Absent
) {
  override fun toString(): String {
    return "Ab67034_PinotCapabilitiesPinotVerticalClipTileEntityTreatmentInput(base=" + base +
        ", capabilitiesByButton=" + capabilitiesByButton + ")"
  }
}

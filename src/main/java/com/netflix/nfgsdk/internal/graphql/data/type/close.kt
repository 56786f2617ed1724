/*
 * Holds an optional addEnumArrayToJson base and an optional EngagementType, each Absent unless
 * given. CompositeMetrics returns base and putMetric returns capabilitiesByButton, and equals
 * stops at the first field that differs.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class close(
  private val base: Optional<addEnumArrayToJson> = Optional.Absent,
  private val capabilitiesByButton: Optional<EngagementType> = Optional.Absent
) {
  fun CompositeMetrics(): Optional<addEnumArrayToJson> {
    return base
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is close) return false

    if (base != other.base) return false
    if (capabilitiesByButton != other.capabilitiesByButton) return false

    return true
  }

  /**
   * Both hashes combine as 31*base + capabilitiesByButton, so a base hash of 2 and another hash of
   * 4 give 66. The Int arithmetic wraps on overflow without error.
   */
  override fun hashCode(): Int {
    var result = base.hashCode()
    result = 31 * result + capabilitiesByButton.hashCode()
    return result
  }

  fun putMetric(): Optional<EngagementType> {
    return capabilitiesByButton
  }

  override fun toString(): String {
    return "Ab74427_PinotCapabilitiesPinotVerticalClipCardEntityTreatmentInput(base=$base, capabilitiesByButton=$capabilitiesByButton)"
  }
}

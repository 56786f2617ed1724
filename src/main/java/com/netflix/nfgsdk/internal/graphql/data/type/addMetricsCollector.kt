/*
 * Holds one optional addEnumArrayToJson value, Optional.Absent by default, and derives equals,
 * hashCode and toString from that single field, so two instances with equal base values compare
 * equal.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class addMetricsCollector(
  private val base: Optional<addEnumArrayToJson> = Optional.Absent
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is addMetricsCollector) return false

    if (base != other.base) return false

    return true
  }

  override fun hashCode(): Int {
    return base.hashCode()
  }

  fun putMetric(): Optional<addEnumArrayToJson> {
    return base
  }

  override fun toString(): String {
    return "AB74214_PinotCapabilitiesEpisodicRollingReleaseEntityTreatmentInput(base=$base)"
  }
}

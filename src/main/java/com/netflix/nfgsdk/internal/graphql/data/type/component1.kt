/*
 * Wraps one optional addEnumArrayToJson value that getMetric returns. equals compares only that
 * field after the identity and type checks, and hashCode returns its hash, so equal objects hash
 * the same.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class component1(
  private val base: Optional<addEnumArrayToJson> = Optional.Absent
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is component1) return false

    if (base != other.base) return false

    return true
  }

  fun getMetric(): Optional<addEnumArrayToJson> {
    return base
  }

  override fun hashCode(): Int {
    return base.hashCode()
  }

  override fun toString(): String {
    return "PinotCapabilitiesRankedBoxshotEntityTreatmentInput(base=$base)"
  }
}

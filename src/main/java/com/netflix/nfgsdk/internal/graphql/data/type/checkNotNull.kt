/*
 * Wraps one optional ParentalGateResult, Absent by default, which putMetric returns. equals,
 * hashCode and toString use only this field.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class checkNotNull(
  private val capabilitiesByChildSection: Optional<ParentalGateResult> = Optional.Absent
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is checkNotNull) return false

    if (capabilitiesByChildSection != other.capabilitiesByChildSection) return false

    return true
  }

  /**
   * hashCode is the field's own hash, so two instances holding equal Present values both compare
   * equal and produce the same hash.
   */
  override fun hashCode(): Int {
    return capabilitiesByChildSection.hashCode()
  }

  fun putMetric(): Optional<ParentalGateResult> {
    return capabilitiesByChildSection
  }

  override fun toString(): String {
    return "AB74220_PinotCapabilitiesHawkinsFlexLayoutSectionInput(capabilitiesByChildSection=$capabilitiesByChildSection)"
  }
}

/*
 * Wraps two optional values as an input object whose equality and hashing depend only on those two
 * values. A field that is left out stays Optional.Absent, which is a distinct state from a present
 * value.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class ErrorReason(
  val base: Optional<addEnumArrayToJson> = Optional.Absent,
  val capabilitiesByButton: Optional<EngagementType> = Optional.Absent,
) {
  /**
   * Two instances are equal only when both Optional wrappers match, so Absent and Present(x) on
   * the same field make the objects unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ErrorReason) return false
    if (base != other.base) return false
    if (capabilitiesByButton != other.capabilitiesByButton) return false
    return true
  }

  /**
   * Combines the two hashes as 31 * hash(base) + hash(capabilitiesByButton), which stays
   * consistent with equals.
   */
  override fun hashCode(): Int {
    var result = base.hashCode()
    result = 31 * result + capabilitiesByButton.hashCode()
    return result
  }

  /**
   * The printed label is the string literal shown here, followed by both field values.
   */
  override fun toString(): String {
    return "PinotCapabilitiesCloudAppIconBillboardEntityTreatmentInput(base=$base, capabilitiesByButton=$capabilitiesByButton)"
  }
}

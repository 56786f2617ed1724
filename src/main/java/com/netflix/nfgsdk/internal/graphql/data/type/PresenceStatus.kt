/*
 * Pairs an optional base value with an optional EngagementType field, capabilitiesByButton, and
 * computes equality and hashing over both wrappers, so omitted and supplied fields stay distinct.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class PresenceStatus(
  public val base: Optional<addEnumArrayToJson> = Optional.Absent,
  public val capabilitiesByButton: Optional<EngagementType> = Optional.Absent
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PresenceStatus) return false
    if (base != other.base) return false
    if (capabilitiesByButton != other.capabilitiesByButton) return false

    return true
  }

  override fun hashCode(): Int {
    var result = base.hashCode()
    // With a base hash of 2 and a second hash of 5 this gives 31*2+5 = 67.
    result = 31 * result + capabilitiesByButton.hashCode()
    return result
  }

  override fun toString(): String =
      "PinotCapabilitiesAppIconBillboardEntityTreatmentInput(base=$base, "+
      "capabilitiesByButton=$capabilitiesByButton)"
}

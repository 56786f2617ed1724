/*
 * Holds two independent optional fields, base and capabilitiesByButton, as an Apollo input object,
 * each defaulting to Optional.Absent so either can be omitted. Two instances are equal only when
 * both fields match.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class IconBillboardTreatmentInput(
  base: Optional<addEnumArrayToJson> = Optional.Absent,
  capabilitiesByButton: Optional<EngagementType> = Optional.Absent
) {
  val base: Optional<addEnumArrayToJson> = base

  val capabilitiesByButton: Optional<EngagementType> = capabilitiesByButton

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is IconBillboardTreatmentInput) return false
    if (base != other.base) return false
    if (capabilitiesByButton != other.capabilitiesByButton) return false
    return true
  }

  /**
   * Combines the field hashes as base hash times 31 plus the button hash; for example, hashes 2
   * and 5 give 67, while swapped values give 5·31+2=157.
   */
  override fun hashCode(): Int = base.hashCode() * 31 + capabilitiesByButton.hashCode()

  override fun toString(): String =
      "PinotCapabilitiesMobileAppIconBillboardEntityTreatmentInput(base=$base, capabilitiesByButton=$capabilitiesByButton)"
}

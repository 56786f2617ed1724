/*
 * Pairs an optional addEnumArrayToJson base with an optional EngagementType, both Absent by
 * default. diff returns base and putMetric returns capabilitiesByButton, while equals and hashCode
 * cover both fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class addStringArrayToJson(
  private val base: Optional<addEnumArrayToJson> = Optional.Absent,
  private val capabilitiesByButton: Optional<EngagementType> = Optional.Absent
) {
  fun diff(): Optional<addEnumArrayToJson> {
    return base
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is addStringArrayToJson) return false

    if (base != other.base) return false
    if (capabilitiesByButton != other.capabilitiesByButton) return false

    return true
  }

  /**
   * Field order changes the result. With a base hash of 3 and a capabilitiesByButton hash of 5 the
   * result is 31*3+5 = 98, but swapping the values gives 31*5+3 = 158.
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
    return "PinotCapabilitiesEmphasizedDestinationEntityTreatmentInput(base=$base, capabilitiesByButton=$capabilitiesByButton)"
  }
}

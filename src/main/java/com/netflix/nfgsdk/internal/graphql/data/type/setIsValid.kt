/*
 * Carries three Optional inputs, each Absent unless given, and compares by value: equals, hashCode
 * and toString read the same three fields, so instances built from equal arguments are equal and
 * hash alike.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class setIsValid(
  val base: Optional<NetflixGames> = Optional.Absent,
  val capabilitiesBySection: Optional<ParentalGateResult> = Optional.Absent,
  val maxTotalSections: Optional<Int> = Optional.Absent
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is setIsValid) return false

    return base == other.base
        && capabilitiesBySection == other.capabilitiesBySection
        && maxTotalSections == other.maxTotalSections
  }

  override fun hashCode(): Int {
    var result = base.hashCode()
    // For field hashes a, b and c this yields (31*a + b)*31 + c; with 1, 2 and 3 that is 33*31 + 3
    // = 1026.
    result = 31 * result + capabilitiesBySection.hashCode()
    result = 31 * result + maxTotalSections.hashCode()
    return result
  }

  override fun toString(): String =
      "AB71816_PinotCapabilitiesStandardTabSectionTreatmentInput(base=$base, capabilitiesBySection=$capabilitiesBySection, maxTotalSections=$maxTotalSections)"
}

/*
 * Wraps an optional base of type NetflixGames as an Apollo input object, defaulting to
 * Optional.Absent so it can be omitted; equals and hashCode use only base.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class SectionTreatmentInput(
  base: Optional<NetflixGames> = Optional.Absent
) {
  val base: Optional<NetflixGames> = base

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SectionTreatmentInput) return false
    if (base != other.base) return false
    return true
  }

  override fun hashCode(): Int = base.hashCode()

  /**
   * The label printed here carries a prefix and differs from the class name.
   */
  override fun toString(): String =
      "AB71816_PinotCapabilitiesEntityNavigationSectionTreatmentInput(base=$base)"
}

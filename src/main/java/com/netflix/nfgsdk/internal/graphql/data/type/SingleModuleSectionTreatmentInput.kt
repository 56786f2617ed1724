/*
 * Wraps one optional NetflixGames base as an Apollo input object, defaulting to Optional.Absent so
 * the field can be omitted; equality and hashing rest on base alone.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class SingleModuleSectionTreatmentInput(
  base: Optional<NetflixGames> = Optional.Absent
) {
  val base: Optional<NetflixGames> = base

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SingleModuleSectionTreatmentInput) return false
    if (base != other.base) return false
    return true
  }

  override fun hashCode(): Int = base.hashCode()

  /**
   * toString uses a longer prefixed label rather than the class name.
   */
  override fun toString(): String =
      "Ab74427_PinotCapabilitiesVerticalClipSingleModuleSectionTreatmentInput(base=$base)"
}

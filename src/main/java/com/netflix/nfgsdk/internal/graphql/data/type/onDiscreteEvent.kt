/*
 * Input holder for one optional base value; equality, hash and toString depend only on that field.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class onDiscreteEvent(
  val base: Optional<NetflixGames?> = Optional.Absent
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is onDiscreteEvent) return false
    if (base != other.base) return false
    return true
  }

  override fun hashCode(): Int {
    return base.hashCode()
  }

  /**
   * Prints the label below, not the class name, when logged.
   */
  override fun toString(): String =
      "PinotCapabilitiesEclipseExtraSmallSectionTreatmentInput(base=$base)"
}

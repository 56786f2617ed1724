/*
 * Wraps one optional base field that defaults to Optional.Absent, with value equality, hashing and
 * a text form that each depend only on that field.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class ErrorCodesLeaderboards(
  val base: Optional<NetflixGames> = Optional.Absent
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ErrorCodesLeaderboards) return false
    if (base != other.base) return false
    return true
  }

  /**
   * Returns base's own hash, so it stays consistent with equals comparing base alone.
   */
  override fun hashCode(): Int {
    return base.hashCode()
  }

  override fun toString(): String =
      "PinotCapabilitiesVerticallyOrderedMultiRowSectionTreatmentInput(base=$base)"
}

/*
 * Wraps one optional NetflixGames value, Absent unless passed, which set returns. equals checks
 * identity first, then type, then base, and hashCode is base's hash, so equal instances hash
 * alike.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class cancelExclusiveAction(
  private val base: Optional<NetflixGames> = Optional.Absent
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is cancelExclusiveAction) return false

    if (base != other.base) return false

    return true
  }

  override fun hashCode(): Int {
    return base.hashCode()
  }

  fun set(): Optional<NetflixGames> {
    return base
  }

  override fun toString(): String {
    return "CREX_PinotCapabilitiesOptInSectionTreatmentInput(base=$base)"
  }
}

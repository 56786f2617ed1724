/*
 * Wraps one optional NetflixGames value that set returns. Equals, hashCode and toString depend
 * only on it, so instances with the same base are equal, including two default instances.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class build(
  private val base: Optional<NetflixGames> = Optional.Absent
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is build) return false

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
    return "AB74214_PinotEpisodicRollingReleaseSectionTreatmentInput(base=$base)"
  }
}

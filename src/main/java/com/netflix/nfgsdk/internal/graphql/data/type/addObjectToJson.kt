/*
 * Wraps one optional NetflixGames value that putMetric returns unchanged. Equals, hashCode and
 * toString depend only on that value, so two default instances also compare equal.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class addObjectToJson(
  private val base: Optional<NetflixGames> = Optional.Absent
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is addObjectToJson) return false

    if (base != other.base) return false

    return true
  }

  override fun hashCode(): Int {
    return base.hashCode()
  }

  fun putMetric(): Optional<NetflixGames> {
    return base
  }

  override fun toString(): String {
    return "PinotCapabilitiesExtraSmallSectionTreatmentInput(base=$base)"
  }
}

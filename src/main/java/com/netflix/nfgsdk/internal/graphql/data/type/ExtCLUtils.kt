/*
 * Wraps one optional value as an input object. Equality and hashing depend only on that value, and
 * the printed label comes from a fixed literal.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class ExtCLUtils(
  val base: Optional<NetflixGames> = Optional.Absent,
) {
  /**
   * Instances compare equal when their base wrappers are equal, including when both are Absent.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ExtCLUtils) return false
    if (base != other.base) return false
    return true
  }

  /**
   * Returns base's hash unchanged so it stays consistent with equals.
   */
  override fun hashCode(): Int {
    var result = base.hashCode()
    return result
  }

  override fun toString(): String {
    return "PinotCapabilitiesEclipseLargeSectionTreatmentInput(base=$base)"
  }
}

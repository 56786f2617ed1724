/*
 * Wraps one optional base value as an input holder whose equality and hash depend on that value
 * alone.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class onAddContext(
  val base: Optional<NetflixGames?> = Optional.Absent
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is onAddContext) return false
    // Absent and Present(null) compare unequal, so omitted and explicit-null inputs differ.
    if (base != other.base) return false
    return true
  }

  override fun hashCode(): Int {
    return base.hashCode()
  }

  override fun toString(): String =
      "PinotCapabilitiesCreatorHomeSectionTreatmentInput(base=$base)"
}

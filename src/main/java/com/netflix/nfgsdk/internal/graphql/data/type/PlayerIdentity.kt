/*
 * Holds one optional base value for a GraphQL input and gives it value equality, so two instances
 * are equal and hash alike exactly when their base wrappers are equal.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class PlayerIdentity(
  public val base: Optional<NetflixGames> = Optional.Absent
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PlayerIdentity) return false
    if (base != other.base) return false

    return true
  }

  override fun hashCode(): Int = base.hashCode()

  override fun toString(): String =
      "PinotCapabilitiesAccessibilityEmptySectionTreatmentInput(base=$base)"
}

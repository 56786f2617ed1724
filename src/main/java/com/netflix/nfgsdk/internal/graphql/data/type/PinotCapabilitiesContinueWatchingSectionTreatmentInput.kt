/*
 * Represents a GraphQL input with one optional base field; it is compared, hashed and printed from
 * that field alone.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class PinotCapabilitiesContinueWatchingSectionTreatmentInput private constructor(
  val base: Optional<NetflixGames?>,
) {
  /**
   * This is the only public constructor; it sets base to Optional.Absent, so all instances built
   * this way are equal.
   */
  constructor() : this(Optional.Absent)

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PinotCapabilitiesContinueWatchingSectionTreatmentInput) return false
    if (base != other.base) return false
    return true
  }

  override fun hashCode(): Int = base.hashCode()

  override fun toString(): String =
      "PinotCapabilitiesContinueWatchingSectionTreatmentInput(base=$base)"
}

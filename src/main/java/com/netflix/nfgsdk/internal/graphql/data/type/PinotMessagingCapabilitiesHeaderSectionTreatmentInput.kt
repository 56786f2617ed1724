/*
 * Represents a GraphQL input with one optional base field; equals returns false for any other
 * class and otherwise compares only base.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class PinotMessagingCapabilitiesHeaderSectionTreatmentInput private constructor(
  val base: Optional<NetflixGames?>,
) {
  /**
   * The public constructor sets base to Optional.Absent, so all instances built here are equal.
   */
  constructor() : this(Optional.Absent)

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PinotMessagingCapabilitiesHeaderSectionTreatmentInput) return false
    if (base != other.base) return false
    return true
  }

  override fun hashCode(): Int = base.hashCode()

  override fun toString(): String =
      "PinotMessagingCapabilitiesHeaderSectionTreatmentInput(base=$base)"
}

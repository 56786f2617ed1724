/*
 * Wraps one optional base value for a GraphQL input, with equals, hashCode and toString all
 * computed from base.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class PinotCapabilitiesPostPlayStandardTitleArtEntityTreatmentInput private constructor(
  val base: Optional<addEnumArrayToJson?>,
) {
  /**
   * Callers outside the class can only use this constructor, which leaves base as Optional.Absent.
   */
  constructor() : this(Optional.Absent)

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PinotCapabilitiesPostPlayStandardTitleArtEntityTreatmentInput) return false
    if (base != other.base) return false
    return true
  }

  override fun hashCode(): Int = base.hashCode()

  override fun toString(): String =
      "PinotCapabilitiesPostPlayStandardTitleArtEntityTreatmentInput(base=$base)"
}

/*
 * Models a GraphQL input that holds one optional base value; equality, hashing and text output are
 * all derived from base alone.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class Ab67034_PinotCapabilitiesArtworkButtonInput private constructor(
  val base: Optional<AuthType?>,
) {
  /**
   * This is the only public constructor, so callers always get base as Optional.Absent.
   */
  constructor() : this(Optional.Absent)

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Ab67034_PinotCapabilitiesArtworkButtonInput) return false
    if (base != other.base) return false
    return true
  }

  override fun hashCode(): Int = base.hashCode()

  override fun toString(): String = "Ab67034_PinotCapabilitiesArtworkButtonInput(base=$base)"
}

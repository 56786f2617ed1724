/*
 * Wraps an optional base value for a GraphQL input object, defaulting to Optional.Absent when the
 * caller omits it. base is assigned once in init. Equality, hashing and toString all derive from
 * base alone, so inputs built with equal base values compare and hash alike.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

@Suppress("NAME_SHADOWING", "UNUSED_VARIABLE", "UNUSED_ANONYMOUS_PARAMETER", "LOCAL_VARIABLE_EMPTY_LINE",
    "RemoveEmptyParenthesesFromAnnotationEntry", "PropertyName", "RemoveExplicitTypeArguments", "ClassName")
class PinotCapabilitiesCharacterSectionTreatmentInput(
  base: Optional<NetflixGames> = Optional.Absent
) {
  val base: Optional<NetflixGames>

  init {
    this.base = base
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PinotCapabilitiesCharacterSectionTreatmentInput) return false
    if (base != other.base) return false
    return true
  }

  override fun hashCode(): Int {
    return base.hashCode()
  }

  override fun toString(): String {
    return "PinotCapabilitiesCharacterSectionTreatmentInput(base=$base)"
  }
}

/*
 * Wraps an optional addEnumArrayToJson base as an Apollo input object, defaulting to
 * Optional.Absent so it can be omitted; equality and hash follow base only.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class SuggestionTreatmentInput(
  base: Optional<addEnumArrayToJson> = Optional.Absent
) {
  val base: Optional<addEnumArrayToJson> = base

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SuggestionTreatmentInput) return false
    if (base != other.base) return false
    return true
  }

  override fun hashCode(): Int = base.hashCode()

  /**
   * The printed label carries a prefix and does not match the class name.
   */
  override fun toString(): String =
      "CREX_PinotCapabilitiesSuggestionEntityTreatmentInput(base=$base)"
}

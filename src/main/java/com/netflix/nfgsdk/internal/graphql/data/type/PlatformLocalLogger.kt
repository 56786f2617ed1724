/*
 * Wraps a single optional input value, and equality, hashing and the text form all delegate to
 * that one Optional.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class PlatformLocalLogger(
  val base: Optional<addEnumArrayToJson?> = Optional.Absent
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PlatformLocalLogger) return false
    if (base != other.base) return false
    return true
  }

  /**
   * Reusing the wrapper's own hash keeps equal holders hashing alike.
   */
  override fun hashCode(): Int = base.hashCode()

  override fun toString(): String =
      "IrmaCapabilitiesSuggestionEntityTreatmentInput(base=$base)"
}

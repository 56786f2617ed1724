/*
 * Wraps a single optional base field, Optional.Absent by default, and bases equality, hashing and
 * the text form on that field alone.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class ErrorCodesDeepLinks(
  val base: Optional<addEnumArrayToJson> = Optional.Absent
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ErrorCodesDeepLinks) return false
    if (base != other.base) return false
    return true
  }

  /**
   * Hashes only base, consistent with equals, so equal wrappers always collide.
   */
  override fun hashCode(): Int {
    return base.hashCode()
  }

  override fun toString(): String =
      "PinotCapabilitiesTripleWideBoxshotEntityTreatmentInput(base=$base)"
}

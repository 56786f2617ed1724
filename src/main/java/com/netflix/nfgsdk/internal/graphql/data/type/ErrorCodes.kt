/*
 * Wraps one optional input field, base, which stays Optional.Absent unless given, and gives the
 * wrapper value equality, a matching hash and a text form.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class ErrorCodes(
  val base: Optional<addEnumArrayToJson> =
      Optional.Absent
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ErrorCodes) return false
    if (base != other.base) return false
    return true
  }

  /**
   * Uses only base's hash, which agrees with equals comparing only base.
   */
  override fun hashCode(): Int = base.hashCode()

  override fun toString(): String = "PinotCapabilitiesTextCardEntityTreatmentInput(base=$base)"
}

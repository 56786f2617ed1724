/*
 * Wraps a single optional base field that defaults to Optional.Absent, with value equality, a hash
 * and a text form all derived from that one field.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class ErrorCodesAchievements(
  val base: Optional<addEnumArrayToJson> = Optional.Absent
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ErrorCodesAchievements) return false
    if (base != other.base) return false
    return true
  }

  /**
   * Returns base's hash unchanged, so instances that equals treats as equal always hash alike.
   */
  override fun hashCode(): Int {
    return base.hashCode()
  }

  override fun toString(): String =
      "PinotCapabilitiesTitleCardWithCharacterEntityTreatmentInput(base=$base)"
}

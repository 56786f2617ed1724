/*
 * Wraps one optional base value as an Apollo input object. It defaults to Optional.Absent, so the
 * field can be left out, and equality and hashing depend on base alone.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class HorizontalArtworkTreatmentInput(
  base: Optional<addEnumArrayToJson> = Optional.Absent
) {
  val base: Optional<addEnumArrayToJson> = base

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is HorizontalArtworkTreatmentInput) return false
    if (base != other.base) return false
    return true
  }

  override fun hashCode(): Int = base.hashCode()

  /**
   * The printed label is longer than the class name, so logs show that label and not the class
   * name.
   */
  override fun toString(): String =
      "IrmaCapabilitiesHorizontalArtworkWithPlaybackEntityTreatmentInput(base=$base)"
}

/*
 * Models a GraphQL input with a single optional base field; equals, hashCode and toString depend
 * only on that field.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class IrmaCapabilitiesAppIconEntityTreatmentInput private constructor(
  val base: Optional<addEnumArrayToJson?>,
) {
  /**
   * This is the public entry point; base stays Absent, so any two instances built this way are
   * equal.
   */
  constructor() : this(Optional.Absent)

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is IrmaCapabilitiesAppIconEntityTreatmentInput) return false
    if (base != other.base) return false
    return true
  }

  override fun hashCode(): Int = base.hashCode()

  override fun toString(): String =
      "IrmaCapabilitiesAppIconEntityTreatmentInput(base=$base)"
}

/*
 * Holds a single optional input field, base, which is Absent by default; two instances are equal
 * exactly when their base values are equal, and the hash is the hash of base.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class CLUtils(
  val base: Optional<addEnumArrayToJson> = Optional.Absent
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if(other !is CLUtils) {
      return false
    }
    if(base != other.base) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    return base.hashCode()
  }

  override fun toString(): String {
    return "PinotCapabilitiesCharacterCircleEntityTreatmentInput(base=$base)"
  }
}

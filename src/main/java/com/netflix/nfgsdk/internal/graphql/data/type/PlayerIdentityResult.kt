/*
 * Wraps two optional input fields, base and canHandleActions, with equality and hashing over both;
 * each defaults to Optional.Absent, so an omitted field compares unequal to one that was supplied.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class PlayerIdentityResult(
  public val base: Optional<addEnumArrayToJson> = Optional.Absent,
  public val canHandleActions: Optional<List<ValidateInput?>> = Optional.Absent
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PlayerIdentityResult) return false
    if (base != other.base) return false
    if (canHandleActions != other.canHandleActions) return false

    return true
  }

  override fun hashCode(): Int {
    var result = base.hashCode()
    // Folds in the second hash; with hashes 1 and 2 the result is 31*1+2 = 33.
    result = 31 * result + canHandleActions.hashCode()
    return result
  }

  override fun toString(): String =
      "PinotCapabilitiesAppIconEntityTreatmentInput(base=$base,"+
      " canHandleActions=$canHandleActions)"
}

/*
 * Holds one optional input field, validateInputs, which is Absent by default; equality and hash
 * are based only on that field.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class AuthType(
  val validateInputs: Optional<List<ValidateInput>> = Optional.Absent
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if(other !is AuthType) {
      return false
    }
    if(validateInputs != other.validateInputs) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    return validateInputs.hashCode()
  }

  override fun toString(): String {
    // Prints the label PinotCapabilitiesButtonBaseInput with the key canHandleActions, not this
    // class name or property name.
    return "PinotCapabilitiesButtonBaseInput(canHandleActions=$validateInputs)"
  }
}

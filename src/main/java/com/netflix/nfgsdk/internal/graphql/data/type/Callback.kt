/*
 * Wraps an optional AuthType input as authType; equality and hash follow that field, so equality
 * reaches down to the validateInputs comparison inside AuthType.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class Callback(
  val authType: Optional<AuthType> = Optional.Absent
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if(other !is Callback) {
      return false
    }
    if(authType != other.authType) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    return authType.hashCode()
  }

  override fun toString(): String {
    return "PinotCapabilitiesPrePostPlayCountdownButtonInput(base=$authType)"
  }
}

/*
 * Carries an optional payload input that defaults to Optional.Absent, so the field can be omitted;
 * equality and hashing use payload alone.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class ApiEnd(val payload: Optional<String> = Optional.Absent) {
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is ApiEnd) {
      return false
    }
    if (payload != other.payload) {
      return false
    }
    return true
  }

  override fun hashCode(): Int = payload.hashCode()

  override fun toString(): String = "NGPLinks_GenerateLinkInput(payload=$payload)"
}

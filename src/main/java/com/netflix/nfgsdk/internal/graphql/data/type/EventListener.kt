/*
 * Wraps one optional value as an input object with value-based equality, hashing and a labelled
 * string form.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class EventListener(
  val base: Optional<AuthType> = Optional.Absent,
) {
  /**
   * Equality depends only on base, so two instances that both leave it Absent are equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is EventListener) return false
    if (base != other.base) return false
    return true
  }

  /**
   * The hash is base's hash alone, which keeps it in step with equals.
   */
  override fun hashCode(): Int {
    var result = base.hashCode()
    return result
  }

  override fun toString(): String {
    return "PinotCapabilitiesCountdownHawkinsButtonInput(base=$base)"
  }
}

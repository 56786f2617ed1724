/*
 * Wraps one Optional field, Absent by default, with value equality: equals and hashCode both defer
 * to base, so instances with equal base compare equal and hash alike.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class simpleArrayMapEquals(
  val base: Optional<AuthType> = Optional.Absent
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is simpleArrayMapEquals) return false

    return base == other.base
  }

  override fun hashCode(): Int {
    return base.hashCode()
  }

  override fun toString(): String = "AB74220_PinotCapabilitiesHawkinsIconButtonInput(base=$base)"
}

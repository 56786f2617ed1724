/*
 * Carries one optional AuthType base value for a GraphQL input, comparing and hashing instances
 * solely through that wrapper, so an Absent base and a present one compare unequal.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class PlayerIdentityServiceStatus(
  public val base: Optional<AuthType> = Optional.Absent
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PlayerIdentityServiceStatus) return false
    if (base != other.base) return false

    return true
  }

  override fun hashCode(): Int = base.hashCode()

  override fun toString(): String =
      "PinotCapabilitiesAddToListButtonInput(base=$base)"
}

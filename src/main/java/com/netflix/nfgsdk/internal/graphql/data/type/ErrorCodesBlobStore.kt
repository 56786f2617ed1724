/*
 * Wraps one optional base value that defaults to Optional.Absent, and defines equality, hashing
 * and the text form from that field alone.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class ErrorCodesBlobStore(
  val base: Optional<getBlobStoreApi> = Optional.Absent
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ErrorCodesBlobStore) return false
    if (base != other.base) return false
    return true
  }

  /**
   * Returns the hash of base alone, matching equals, which compares nothing else.
   */
  override fun hashCode(): Int {
    return base.hashCode()
  }

  override fun toString(): String =
      "PinotCapabilitiesZeroItemsSectionInput(base=$base)"
}

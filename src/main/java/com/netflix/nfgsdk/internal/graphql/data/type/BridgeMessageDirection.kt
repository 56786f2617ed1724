/*
 * Holds two optional input fields, base and canHandleInfiniteScroll, which are both Absent by
 * default and are compared field by field for equality.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class BridgeMessageDirection(
  val base: Optional<getBlobStoreApi> = Optional.Absent,
  val canHandleInfiniteScroll: Optional<Boolean> = Optional.Absent
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if(other !is BridgeMessageDirection) {
      return false
    }
    if(base != other.base) {
      return false
    }
    if(canHandleInfiniteScroll != other.canHandleInfiniteScroll) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    var result = base.hashCode()
    // Combines the two field hashes with a multiplier of 31; for example, a base hash of 2 and a
    // flag hash of 5 give 2*31+5 = 67.
    result = result*31 + canHandleInfiniteScroll.hashCode()
    return result
  }

  override fun toString(): String {
    return "PinotCapabilitiesCarouselSectionInput(base=$base, canHandleInfiniteScroll=$canHandleInfiniteScroll)"
  }
}

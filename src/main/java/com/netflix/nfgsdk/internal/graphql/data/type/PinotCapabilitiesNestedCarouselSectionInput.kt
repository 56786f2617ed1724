/*
 * Holds a single optional base value as a GraphQL input; equals returns early when both sides are
 * the same reference and otherwise compares base.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class PinotCapabilitiesNestedCarouselSectionInput private constructor(
  val base: Optional<getBlobStoreApi?>,
) {
  /**
   * Public construction always yields base as Optional.Absent.
   */
  constructor() : this(Optional.Absent)

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PinotCapabilitiesNestedCarouselSectionInput) return false
    if (base != other.base) return false
    return true
  }

  override fun hashCode(): Int = base.hashCode()

  override fun toString(): String = "PinotCapabilitiesNestedCarouselSectionInput(base=$base)"
}

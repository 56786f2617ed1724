/*
 * Wraps one optional addEnumArrayToJson value returned by CompositeMetrics. Equality and hashing
 * use only that field, and a Present value never equals Absent, so a set instance and an unset one
 * differ.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class canSendEvent(
  private val base: Optional<addEnumArrayToJson> = Optional.Absent
) {
  fun CompositeMetrics(): Optional<addEnumArrayToJson> {
    return base
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is canSendEvent) return false

    if (base != other.base) return false

    return true
  }

  override fun hashCode(): Int {
    return base.hashCode()
  }

  override fun toString(): String {
    return "CREX_PinotCapabilitiesConversationalCardEntityTreatmentInput(base=$base)"
  }
}

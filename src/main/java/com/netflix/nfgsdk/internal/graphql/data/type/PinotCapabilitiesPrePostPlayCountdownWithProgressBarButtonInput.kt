/*
 * Represents a GraphQL input object with one optional base value, defaulting to Optional.Absent
 * when not given. base is set once in init and is the sole input to equality, hashing and the
 * string form, so two instances built from equal values behave as the same key.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

@Suppress("NAME_SHADOWING", "UNUSED_VARIABLE", "UNUSED_ANONYMOUS_PARAMETER", "LOCAL_VARIABLE_EMPTY_LINE",
    "RemoveEmptyParenthesesFromAnnotationEntry", "PropertyName", "RemoveExplicitTypeArguments", "ClassName")
class PinotCapabilitiesPrePostPlayCountdownWithProgressBarButtonInput(
  base: Optional<AuthType> = Optional.Absent
) {
  val base: Optional<AuthType>

  init {
    this.base = base
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PinotCapabilitiesPrePostPlayCountdownWithProgressBarButtonInput) return false
    if (base != other.base) return false
    return true
  }

  override fun hashCode(): Int {
    return base.hashCode()
  }

  override fun toString(): String {
    return "PinotCapabilitiesPrePostPlayCountdownWithProgressBarButtonInput(base=$base)"
  }
}

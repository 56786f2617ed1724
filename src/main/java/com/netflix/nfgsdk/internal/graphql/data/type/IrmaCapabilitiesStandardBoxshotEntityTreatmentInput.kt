/*
 * Carries one optional base value for a GraphQL input object. base defaults to Optional.Absent, so
 * a caller can leave it out. The value is fixed at construction and is the only state that equals,
 * hashCode and toString read, so two instances with equal base values are interchangeable as map
 * keys.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

@Suppress("NAME_SHADOWING", "UNUSED_VARIABLE", "UNUSED_ANONYMOUS_PARAMETER", "LOCAL_VARIABLE_EMPTY_LINE",
    "RemoveEmptyParenthesesFromAnnotationEntry", "PropertyName", "RemoveExplicitTypeArguments", "ClassName")
class IrmaCapabilitiesStandardBoxshotEntityTreatmentInput(
  base: Optional<addEnumArrayToJson> = Optional.Absent
) {
  val base: Optional<addEnumArrayToJson>

  init {
    this.base = base
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is IrmaCapabilitiesStandardBoxshotEntityTreatmentInput) return false
    // An absent base and a present one never match, so an omitted field and a supplied field give
    // unequal inputs.
    if (base != other.base) return false
    return true
  }

  override fun hashCode(): Int {
    return base.hashCode()
  }

  override fun toString(): String {
    return "IrmaCapabilitiesStandardBoxshotEntityTreatmentInput(base=$base)"
  }
}

/*
 * Wraps one optional base value for a GraphQL input object; Optional.Absent is stored when the
 * argument is left out. The value stays fixed after init. equals, hashCode and toString each read
 * only base, so equal base values yield equal, same-hash instances.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

@Suppress("NAME_SHADOWING", "UNUSED_VARIABLE", "UNUSED_ANONYMOUS_PARAMETER", "LOCAL_VARIABLE_EMPTY_LINE",
    "RemoveEmptyParenthesesFromAnnotationEntry", "PropertyName", "RemoveExplicitTypeArguments", "ClassName")
class PinotCapabilitiesShortBoxshotEntityTreatmentInput(
  base: Optional<addEnumArrayToJson> = Optional.Absent
) {
  val base: Optional<addEnumArrayToJson>

  init {
    this.base = base
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PinotCapabilitiesShortBoxshotEntityTreatmentInput) return false
    if (base != other.base) return false
    return true
  }

  override fun hashCode(): Int {
    return base.hashCode()
  }

  override fun toString(): String {
    return "PinotCapabilitiesShortBoxshotEntityTreatmentInput(base=$base)"
  }
}

/*
 * Holds two optional values, base and capabilitiesByButton, for a GraphQL input object. Each
 * defaults to Optional.Absent, so either can be omitted. Both are set once in init, and together
 * they decide equality, hashing and the text of toString.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

@Suppress("NAME_SHADOWING", "UNUSED_VARIABLE", "UNUSED_ANONYMOUS_PARAMETER", "LOCAL_VARIABLE_EMPTY_LINE",
    "RemoveEmptyParenthesesFromAnnotationEntry", "PropertyName", "RemoveExplicitTypeArguments", "ClassName")
class PinotCapabilitiesRankedCardEntityTreatmentInput(
  base: Optional<addEnumArrayToJson> = Optional.Absent,
  capabilitiesByButton: Optional<EngagementType> = Optional.Absent
) {
  val base: Optional<addEnumArrayToJson>

  val capabilitiesByButton: Optional<EngagementType>

  init {
    this.base = base
    this.capabilitiesByButton = capabilitiesByButton
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PinotCapabilitiesRankedCardEntityTreatmentInput) return false
    if (base != other.base) return false
    if (capabilitiesByButton != other.capabilitiesByButton) return false
    return true
  }

  override fun hashCode(): Int {
    // Folds the two hashes as base * 31 + capabilitiesByButton. For example, hashes 2 and 5 give
    // 67, while swapped values give 5 * 31 + 2 = 157. Int overflow simply wraps.
    return base.hashCode() * 31 + capabilitiesByButton.hashCode()
  }

  override fun toString(): String {
    return "PinotCapabilitiesRankedCardEntityTreatmentInput(base=$base, capabilitiesByButton=$capabilitiesByButton)"
  }
}

/*
 * Carries one optional base value for a GraphQL input object; base falls back to Optional.Absent
 * when omitted. It is assigned once in init. equals, hashCode and toString depend on base alone,
 * so inputs with equal base values compare equal and share a hash.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

@Suppress("NAME_SHADOWING", "UNUSED_VARIABLE", "UNUSED_ANONYMOUS_PARAMETER", "LOCAL_VARIABLE_EMPTY_LINE",
    "RemoveEmptyParenthesesFromAnnotationEntry", "PropertyName", "RemoveExplicitTypeArguments", "ClassName")
class PinotEpisodicPodcastSectionTreatmentInput(
  base: Optional<NetflixGames> = Optional.Absent
) {
  val base: Optional<NetflixGames>

  init {
    this.base = base
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PinotEpisodicPodcastSectionTreatmentInput) return false
    if (base != other.base) return false
    return true
  }

  override fun hashCode(): Int {
    return base.hashCode()
  }

  override fun toString(): String {
    return "PinotEpisodicPodcastSectionTreatmentInput(base=$base)"
  }
}

/*
 * Carries the input object for the GraphQL input type named in toString. Its single field defaults
 * to Optional.Absent, so it can be left unset.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Input type for PinotMessagingCapabilitiesFooterSectionTreatmentInput
 */
public data class Custom(
  public val base: Optional<NetflixGames> = Optional.Absent,
) {
  /**
   * Prints the GraphQL input type name instead of the Kotlin class name.
   */
  override fun toString(): String = "PinotMessagingCapabilitiesFooterSectionTreatmentInput(base=$base)"
}

/*
 * Input object for Ab74427_PinotCapabilitiesPinotVerticalClipTileEntityTreatmentInput; both fields
 * default to Optional.Absent, meaning they are not set.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

public data class Sysconf(
  public val base: Optional<addEnumArrayToJson> = Optional.Absent,
  public val capabilitiesByButton: Optional<EngagementType> = Optional.Absent,
) {
  /**
   * Prints the GraphQL input name in its text, not the Kotlin class name.
   */
  override fun toString(): String =
      "Ab74427_PinotCapabilitiesPinotVerticalClipTileEntityTreatmentInput(base=$base, capabilitiesByButton=$capabilitiesByButton)"
}

/*
 * Input holder with one optional base field; data-class equality treats Absent and Present values
 * as different.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Optional.Absent

data class ContextListener(
  val base: Optional<addEnumArrayToJson> = Absent,
) {
  // Reports the GraphQL input type name.
  override fun toString(): String = "PinotCapabilitiesCommonArtworkEpisodicEntityTreatmentInput(base=$base)"
}

/*
 * Input holder with only an optional base field; constructing it with no arguments leaves that
 * field Absent.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Optional.Absent

data class CpuFrequencyMetrics(
  val base: Optional<addEnumArrayToJson> = Absent,
) {
  // Reports the GraphQL input type name.
  override fun toString(): String = "AB74220_PinotCapabilitiesPostPlayLogoEntityTreatmentInput(base=$base)"
}

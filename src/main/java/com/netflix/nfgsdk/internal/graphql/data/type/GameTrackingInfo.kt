/*
 * Input wrapper with one Optional field defaulting to Absent; Java reads it through
 * CompositeMetrics() because of the JvmName.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class GameTrackingInfo(
  @get:JvmName("CompositeMetrics")
  val trackingInfo: Optional<addEnumArrayToJson> = Optional.Absent
) {
  override fun toString(): String = "PinotCapabilitiesTrailerWithAppIconEntityTreatmentInput(base=${trackingInfo})"
}

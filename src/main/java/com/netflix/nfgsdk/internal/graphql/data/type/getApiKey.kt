/*
 * Input value with one optional field, base, which defaults to Optional.Absent so it is left out
 * unless a caller sets it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class getApiKey (
  @get:JvmName("getMetric")
  val base: Optional<addEnumArrayToJson> = Optional.Absent
) {
  override fun toString(): String {
    return "PinotCapabilitiesPostPlayCountdownTileEntityTreatmentInput(base=" + base + ")"
  }
}

/*
 * Input value with one optional field, base, which defaults to Optional.Absent so it is left out
 * unless a caller sets it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class getApplicationId (
  @get:JvmName("diff")
  val base: Optional<addEnumArrayToJson> = Optional.Absent
) {
  override fun toString(): String {
    return "PinotCapabilitiesPostPlayStandardTileEntityTreatmentInput(base=" + base + ")"
  }
}

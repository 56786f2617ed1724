/*
 * Input value with one optional field, base, which defaults to Optional.Absent so it is left out
 * unless set.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class getCode (
  @get:JvmName("diff")
  val base: Optional<addEnumArrayToJson> = Optional.Absent
) {
  override fun toString(): String {
    return "PinotCapabilitiesRankedAppIconEntityTreatmentInput(base=" + base + ")"
  }
}

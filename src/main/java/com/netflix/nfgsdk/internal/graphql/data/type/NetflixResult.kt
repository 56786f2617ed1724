/*
 * Input wrapper with one optional base field, which is left out of the request while Absent.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class NetflixResult(
  val base: Optional<addEnumArrayToJson> = Optional.Absent
) {
  /**
   * Prints PinotCapabilitiesStandardMobileAppIconEntityTreatmentInput rather than the class name,
   * followed by base's own text.
   */
  override fun toString(): String =
      "PinotCapabilitiesStandardMobileAppIconEntityTreatmentInput(base=" + base + ")"
}

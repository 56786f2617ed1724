/*
 * Input value with one optional field, capabilitiesBySectionTreatment, holding a TransferType; it
 * defaults to Optional.Absent so callers may omit it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class getBlobStoreApi (
  @get:JvmName("getMetric")
  val capabilitiesBySectionTreatment: Optional<TransferType> = Optional.Absent
) {
  override fun toString(): String {
    return "PinotCapabilitiesSectionBaseInput(capabilitiesBySectionTreatment=" + capabilitiesBySectionTreatment + ")"
  }
}

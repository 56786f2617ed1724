/*
 * Input object with one optional field; Optional.Absent by default, so base is left out of the
 * serialised input unless set.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class IrmaCapabilitiesBoxShotEntityTreatmentInput(
  val base: Optional<addEnumArrayToJson> = Optional.Absent
)

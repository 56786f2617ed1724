/*
 * GraphQL input with two optional fields; the Optional.Absent defaults leave any unset field out
 * of the serialized request.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class AB_PinotCapabilitiesMultiTitleBillboardEntityTreatmentInput(
  val base: Optional<addEnumArrayToJson?> = Optional.Absent,
  val capabilitiesByButton: Optional<EngagementType?> = Optional.Absent
)

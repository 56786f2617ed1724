/*
 * GraphQL input with three optional fields, each Absent by default; wrapping null in
 * Optional.Present instead sends an explicit null.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class PinotCapabilitiesPreLaunchBillboardEntityTreatmentInput(
  val base: Optional<addEnumArrayToJson?> = Optional.Absent,
  val capabilitiesByButton: Optional<EngagementType?> = Optional.Absent,
  val canHandleClientSideTransitionsForLiveEvents: Optional<Boolean?> = Optional.Absent
)

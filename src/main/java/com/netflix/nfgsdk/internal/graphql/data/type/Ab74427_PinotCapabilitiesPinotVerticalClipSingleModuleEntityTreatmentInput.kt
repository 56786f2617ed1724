/*
 * Input for variables with the same two fields as the multi-title billboard input; Absent fields
 * are omitted when sent.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class Ab74427_PinotCapabilitiesPinotVerticalClipSingleModuleEntityTreatmentInput(
  val base: Optional<addEnumArrayToJson?> = Optional.Absent,
  val capabilitiesByButton: Optional<EngagementType?> = Optional.Absent
)

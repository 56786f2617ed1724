/*
 * A two-field input whose fields both default to Optional.Absent, so any unset field is omitted
 * when serialized.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class PinotCapabilitiesEpisodicBillboardEntityTreatmentInput(
  val base: Optional<addEnumArrayToJson?> = Optional.Absent,
  val capabilitiesByButton: Optional<EngagementType?> = Optional.Absent
)

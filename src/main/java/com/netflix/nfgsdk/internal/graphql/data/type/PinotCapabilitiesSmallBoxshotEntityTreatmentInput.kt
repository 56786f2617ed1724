/*
 * A single-field input; base defaults to Optional.Absent, so it is omitted unless set.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class PinotCapabilitiesSmallBoxshotEntityTreatmentInput(
  val base: Optional<addEnumArrayToJson?> = Optional.Absent
)

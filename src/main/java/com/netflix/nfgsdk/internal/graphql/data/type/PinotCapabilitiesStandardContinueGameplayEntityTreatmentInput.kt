/*
 * Input object with an optional base field; while it stays Optional.Absent, it is omitted from the
 * serialised input.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class PinotCapabilitiesStandardContinueGameplayEntityTreatmentInput(
  val base: Optional<addEnumArrayToJson> = Optional.Absent
)

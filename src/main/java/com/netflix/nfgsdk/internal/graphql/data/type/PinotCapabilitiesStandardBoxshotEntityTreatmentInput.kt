package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Capabilities for standardBoxshotEntityTreatment
 */
public data class PinotCapabilitiesStandardBoxshotEntityTreatmentInput(
  public val base: Optional<addEnumArrayToJson> = Optional.Absent
)

package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Capabilities for standardChannelEntityTreatment
 */
public data class PinotCapabilitiesStandardChannelEntityTreatmentInput(
  public val base: Optional<addEnumArrayToJson> = Optional.Absent
)

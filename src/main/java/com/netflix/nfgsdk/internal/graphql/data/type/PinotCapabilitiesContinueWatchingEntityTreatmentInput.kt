package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Capabilities for continueWatchingEntityTreatment
 */
public data class PinotCapabilitiesContinueWatchingEntityTreatmentInput(
  public val base: Optional<addEnumArrayToJson> = Optional.Absent
)

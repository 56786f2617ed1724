/*
 * Input object with three fields, each defaulting to Optional.Absent, so a field the caller never
 * sets is left out of the request.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class GrowthInputNode(
  val inputNode: Optional<String> = Optional.Absent,
  val inputUserJourneyNode: Optional<insertAndTriggerOnUpdatedefault> = Optional.Absent,
  val nodeType: Optional<GrowthNodeType> = Optional.Absent
)

/*
 * Holds a GraphQL input object with base and capabilitiesByButton, both Optional.Absent by default
 * and sent only when set.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class PinotCapabilitiesReminderBillboardEntityTreatmentInput(
    val base: Optional<addEnumArrayToJson> = Optional.Absent,
    val capabilitiesByButton: Optional<EngagementType> = Optional.Absent
)

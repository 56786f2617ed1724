/*
 * Holds a one-field GraphQL input object; base stays Optional.Absent unless a caller supplies it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class PinotCapabilitiesReminderHoverSoonSectionTreatmentInput(
    val base: Optional<NetflixGames> = Optional.Absent
)

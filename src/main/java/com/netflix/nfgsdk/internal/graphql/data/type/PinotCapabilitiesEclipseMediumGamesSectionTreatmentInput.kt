/*
 * Optional base input that is absent by default and so omitted when serialized.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class PinotCapabilitiesEclipseMediumGamesSectionTreatmentInput (
	val base: Optional<NetflixGames> = Optional.absent()
) {
}

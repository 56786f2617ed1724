/*
 * Input with an optional base that is left out of requests unless made present.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class PinotCapabilitiesEclipseMediumSectionTreatmentInput (
	val base: Optional<NetflixGames> = Optional.absent()
) {
}

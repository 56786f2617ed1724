/*
 * Optional base field that stays absent unless set, so the request omits it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class PinotCapabilitiesStandardContinueEngagingSectionTreatmentInput (
	val base: Optional<NetflixGames> = Optional.absent()
) {
}

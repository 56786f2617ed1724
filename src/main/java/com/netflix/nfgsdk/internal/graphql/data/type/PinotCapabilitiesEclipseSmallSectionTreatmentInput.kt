/*
 * Single optional base that is absent by default, and data-class equality compares only that
 * field.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class PinotCapabilitiesEclipseSmallSectionTreatmentInput (
	val base: Optional<NetflixGames> = Optional.absent()
) {
}

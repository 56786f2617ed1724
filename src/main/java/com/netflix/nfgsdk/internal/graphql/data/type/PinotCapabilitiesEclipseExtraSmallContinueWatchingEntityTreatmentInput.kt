/*
 * Input with one optional base, and the default Optional.absent() leaves it out of the request.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class PinotCapabilitiesEclipseExtraSmallContinueWatchingEntityTreatmentInput (
	val base: Optional<PinotCapabilitiesEntityTreatmentBaseInput> = Optional.absent()
) {
}

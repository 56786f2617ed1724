/*
 * Optional base that is absent by default, whereas a present null would send an explicit null.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class PinotCapabilitiesEclipseSmallBoxshotEntityTreatmentInput (
	val base: Optional<PinotCapabilitiesEntityTreatmentBaseInput> = Optional.absent()
) {
}

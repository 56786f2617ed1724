/*
 * Input wrapper whose base is left out of the request unless it is set with Optional.present.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class PinotCapabilitiesDownloadsForYouHeaderEntityTreatmentInput (
	val base: Optional<PinotCapabilitiesEntityTreatmentBaseInput> = Optional.absent()
) {
}

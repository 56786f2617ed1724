/*
 * Wraps the shared entity-treatment base input as an optional field that is absent by default.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class PinotCapabilitiesStandardCloudAppIconEntityTreatmentInput (
	val base: Optional<PinotCapabilitiesEntityTreatmentBaseInput> = Optional.absent()
) {
}

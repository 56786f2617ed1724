/*
 * Carries one optional field, base; the Absent default leaves it out of the input, while
 * Optional.Present(null) would send an explicit null.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class PinotCapabilitiesListSectionInput(
        val base: Optional<getBlobStoreApi> = Optional.Absent
) {
    override fun toString(): String {
        return """PinotCapabilitiesListSectionInput(base=${this.base})"""
    }
}

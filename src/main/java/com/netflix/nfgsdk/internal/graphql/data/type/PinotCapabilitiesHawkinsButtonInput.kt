/*
 * Input wrapper whose only field, base, defaults to Optional.Absent, so the field is left out of
 * the request unless a caller sets it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class PinotCapabilitiesHawkinsButtonInput(
        val base: Optional<AuthType> = Optional.Absent
) {
    override fun toString(): String {
        return """PinotCapabilitiesHawkinsButtonInput(base=${this.base})"""
    }
}

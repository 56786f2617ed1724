/*
 * Wraps one optional NetflixGames base as a GraphQL input object. The base defaults to
 * Optional.Absent, so it stays unset unless a caller passes it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class DetailsTabSectionTreatmentInput(
        val base: Optional<NetflixGames> = Optional.Absent) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DetailsTabSectionTreatmentInput) return false

        if (base != other.base) return false

        return true
    }

    /**
     * Takes the hash from base alone, matching equals, which compares only that field.
     */
    override fun hashCode(): Int {
        return base.hashCode()
    }

    override fun toString(): String = "AB71816_PinotCapabilitiesDetailsTabSectionTreatmentInput(base=$base)"
}

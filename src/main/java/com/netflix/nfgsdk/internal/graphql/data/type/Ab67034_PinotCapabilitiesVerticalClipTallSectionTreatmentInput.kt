/*
 * Defines a GraphQL input object with one optional field; equality, hashing and the text form all
 * depend on that field alone.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Absent marks base as not given, which Apollo keeps apart from a present null value.
 */
data class Ab67034_PinotCapabilitiesVerticalClipTallSectionTreatmentInput(
    val base: Optional<NetflixGames> = Optional.Absent
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Ab67034_PinotCapabilitiesVerticalClipTallSectionTreatmentInput) return false
        if (base != other.base) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash comes only from base, so inputs that equals treats as the same also hash the
        // same.
        var result = base.hashCode()
        return result
    }

    override fun toString(): String {
        return "Ab67034_PinotCapabilitiesVerticalClipTallSectionTreatmentInput(base=$base)"
    }
}

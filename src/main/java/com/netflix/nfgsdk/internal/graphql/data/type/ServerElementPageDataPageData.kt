/*
 * Input wrapper holding an optional base of type NetflixGames?, defaulting to Absent and compared
 * only by that field.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Pinot capabilities input for the post-play preview section treatment
 */
class ServerElementPageDataPageData(
    val base: Optional<NetflixGames?> = Optional.Absent,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ServerElementPageDataPageData) return false
        // An explicit Present(null) never equals the default Absent.
        if (base != other.base) return false
        return true
    }

    override fun hashCode(): Int {
        // Hashes only base, in line with equals.
        return base.hashCode()
    }

    override fun toString(): String {
        // Shows the GraphQL input name, which differs from the Kotlin class name.
        return "PinotCapabilitiesPostPlayPreviewSectionTreatmentInput(base=$base)"
    }
}

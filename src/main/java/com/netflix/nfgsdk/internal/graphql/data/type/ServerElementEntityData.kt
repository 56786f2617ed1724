/*
 * Input wrapper for one optional base, defaulting to Absent, with equality, hashing and printing
 * based on that field alone.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Pinot capabilities input for the paused playback ad entity treatment
 */
class ServerElementEntityData(
    val base: Optional<addEnumArrayToJson?> = Optional.Absent,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ServerElementEntityData) return false
        // Absent and Present(null) are unequal, so leaving base unset is distinct from sending
        // null.
        if (base != other.base) return false
        return true
    }

    override fun hashCode(): Int {
        // Delegates to the Optional, so equal inputs hash alike.
        return base.hashCode()
    }

    override fun toString(): String {
        // Prints the GraphQL input name rather than the Kotlin class name.
        return "PinotCapabilitiesPausedPlaybackAdEntityTreatmentInput(base=$base)"
    }
}

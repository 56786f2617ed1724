/*
 * Input wrapper whose only field is an optional base, which alone drives equality, hashing and
 * printing.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Pinot capabilities input for the character app icon with trailer entity treatment
 */
class RunType(
    val base: Optional<addEnumArrayToJson?> = Optional.Absent,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RunType) return false
        // Apollo's Optional.Absent equals only itself, so an unset base never matches an explicit
        // Present(null).
        if (base != other.base) return false
        return true
    }

    override fun hashCode(): Int {
        return base.hashCode()
    }

    override fun toString(): String {
        // Prints the GraphQL input name instead of the Kotlin class name.
        return "PinotCapabilitiesCharacterAppIconWithTrailerEntityTreatmentInput(base=$base)"
    }
}

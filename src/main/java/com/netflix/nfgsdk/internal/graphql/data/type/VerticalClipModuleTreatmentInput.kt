/*
 * Holds two optional GraphQL input fields, an addEnumArrayToJson base and an EngagementType
 * capabilitiesByButton, both Absent by default. Equals, hashCode and toString cover both fields in
 * the same order.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class VerticalClipModuleTreatmentInput(

        val base: Optional<addEnumArrayToJson> = Optional.Absent,
        val capabilitiesByButton: Optional<EngagementType> = Optional.Absent) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VerticalClipModuleTreatmentInput) return false

        if (base != other.base) return false
        if (capabilitiesByButton != other.capabilitiesByButton) return false

        return true
    }

    /**
     * Combines the fields as 31 * hash(base) + hash(capabilitiesByButton). For hashes 1 and 2 this
     * gives 33, while swapped hashes give 63, so field order matters.
     */
    override fun hashCode(): Int {
        var result = base.hashCode()
        result = 31 * result + capabilitiesByButton.hashCode()
        return result
    }

    override fun toString(): String = "Ab74427_PinotCapabilitiesPinotVerticalClipModuleTileEntityTreatmentInput(base=$base, capabilitiesByButton=$capabilitiesByButton)"
}

/*
 * Defines a GraphQL input object with two optional fields, both Absent by default; equality,
 * hashing and toString use both fields in declaration order.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class PinotCapabilitiesGamesEducationBillboardEntityTreatmentInput(
    val base: Optional<addEnumArrayToJson> = Optional.Absent,
    val capabilitiesByButton: Optional<EngagementType> = Optional.Absent
) {
    /**
     * Two inputs are equal only when both fields match, so a Present value never equals Absent in
     * the same slot.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PinotCapabilitiesGamesEducationBillboardEntityTreatmentInput) return false
        if (base != other.base) return false
        if (capabilitiesByButton != other.capabilitiesByButton) return false
        return true
    }

    override fun hashCode(): Int {
        var result = base.hashCode()
        // Folds in the second field with multiplier 31: if base hashes to 1 and
        // capabilitiesByButton to 2, the result is 31*1+2 = 33.
        result = 31 * result + capabilitiesByButton.hashCode()
        return result
    }

    override fun toString(): String {
        return "PinotCapabilitiesGamesEducationBillboardEntityTreatmentInput(base=$base, capabilitiesByButton=$capabilitiesByButton)"
    }
}

/*
 * Input value with two optional fields, each defaulting to Absent so a caller sets only the fields
 * it needs; equality and copy come from the data class.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class PinotCapabilitiesStandardCardEntityTreatmentInput(
        val base: Optional<addEnumArrayToJson> = Optional.Absent,
        val capabilitiesByButton: Optional<EngagementType> = Optional.Absent
) {
    override fun toString(): String {
        return """PinotCapabilitiesStandardCardEntityTreatmentInput(base=${this.base}, capabilitiesByButton=${this.capabilitiesByButton})"""
    }
}

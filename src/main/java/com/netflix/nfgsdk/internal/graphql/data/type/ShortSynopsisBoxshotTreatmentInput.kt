/*
 * Wraps an optional addEnumArrayToJson base as a GraphQL input object. Because equals and hashCode
 * use only that field, two instances whose bases are both Absent are equal.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class ShortSynopsisBoxshotTreatmentInput(
        val base: Optional<addEnumArrayToJson> = Optional.Absent) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShortSynopsisBoxshotTreatmentInput) return false

        if (base != other.base) return false

        return true
    }

    override fun hashCode(): Int {
        return base.hashCode()
    }

    override fun toString(): String = "Ab73761_PinotCapabilitiesShortSynopsisBoxshotEntityTreatmentInput(base=$base)"
}

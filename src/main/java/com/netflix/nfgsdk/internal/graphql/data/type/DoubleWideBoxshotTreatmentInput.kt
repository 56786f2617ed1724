/*
 * Carries one optional addEnumArrayToJson base as a GraphQL input object, and equality, hashing
 * and toString all depend on that single field.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * PinotCapabilitiesDoubleWideBoxshotEntityTreatmentInput
 */
class DoubleWideBoxshotTreatmentInput(

        val base: Optional<addEnumArrayToJson> = Optional.Absent) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DoubleWideBoxshotTreatmentInput) return false

        if (base != other.base) return false

        return true
    }

    override fun hashCode(): Int {
        return base.hashCode()
    }

    /**
     * The printed label is the schema name from the doc comment above, not the Kotlin class name.
     */
    override fun toString(): String = "PinotCapabilitiesDoubleWideBoxshotEntityTreatmentInput(base=$base)"
}

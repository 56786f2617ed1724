/*
 * Keeps one descriptor for the GraphQL object type PinotEclipseMediumSectionTreatment, which
 * implements the single interface given by ErrorType.set.putMetric(); both accessors return it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotEclipseMediumSectionTreatmentType {
    companion object {
        private val pinotEclipseMediumSectionTreatmentType: ObjectType = ObjectType.Builder("PinotEclipseMediumSectionTreatment").interfaces(listOf(ErrorType.set.putMetric())).build()

        fun objectType(): ObjectType = pinotEclipseMediumSectionTreatmentType

        fun type(): ObjectType = objectType()
    }
}

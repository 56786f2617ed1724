/*
 * Keeps the descriptor for the GraphQL object type PinotTallPanelSectionTreatment, built once with
 * the single interface from ErrorType.set.putMetric(), and returns it from both accessors.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotTallPanelSectionTreatmentType {
    companion object {
        private val pinotTallPanelSectionTreatmentType: ObjectType = ObjectType.Builder("PinotTallPanelSectionTreatment").interfaces(listOf(ErrorType.set.putMetric())).build()

        fun objectType(): ObjectType = pinotTallPanelSectionTreatmentType

        fun type(): ObjectType = objectType()
    }
}

/*
 * Holds a single schema descriptor for the GraphQL object type
 * AB71816_PinotEntityNavigationSectionTreatment, declared as implementing one interface;
 * objectType() and type() both return that same instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AB71816PinotEntityNavigationSectionTreatmentType {
    companion object {
        private val ab71816PinotEntityNavigationSectionTreatmentType: ObjectType = ObjectType.Builder("AB71816_PinotEntityNavigationSectionTreatment").interfaces(listOf(ErrorType.set.putMetric())).build()

        fun objectType(): ObjectType = ab71816PinotEntityNavigationSectionTreatmentType

        fun type(): ObjectType = objectType()
    }
}

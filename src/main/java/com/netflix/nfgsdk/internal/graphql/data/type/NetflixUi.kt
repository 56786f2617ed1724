/*
 * Describes the progress slot object type as an Apollo ObjectType with no interfaces, built once;
 * diff() and type() return that instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class NetflixUi {
    public companion object getMetric {
        fun diff(): ObjectType = slotType
        private const val SCHEMA_TYPE_NAME: String = "NGPProgress_Slot"

        private val slotType: ObjectType = ObjectType.Builder(SCHEMA_TYPE_NAME).build()

        public fun type(): ObjectType = slotType
    }
}

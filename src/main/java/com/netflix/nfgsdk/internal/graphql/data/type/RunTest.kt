/*
 * Holds the GraphQL object type PinotAppIconBillboardEntityTreatment, built once with four
 * interfaces and returned by three accessors.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * Pinot app icon billboard entity treatment type
 */
internal class RunTest {
    companion object diff {
        /**
         * Reads the property when called rather than at declaration, so it returns the same
         * instance as type().
         */
        fun getMetric(): ObjectType = objectType
        private val objectType: ObjectType = ObjectType.Builder("PinotAppIconBillboardEntityTreatment").interfaces(listOf(ZenvaDexWriteType.interfaceType(), NotificationSource.type(), LocationCompanion.type, ShareModalConfig.type)).build()

        fun objectType(): ObjectType = objectType

        fun type() = objectType()
    }
}

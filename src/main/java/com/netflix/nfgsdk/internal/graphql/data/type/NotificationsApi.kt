/*
 * Describes the emphasized destination object type as an Apollo ObjectType implementing four
 * interface types, built once; diff() and type() return that same instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class NotificationsApi {
    public companion object getMetric {
        fun diff(): ObjectType = destinationType
        private const val SCHEMA_TYPE_NAME: String = "PinotEmphasizedDestinationEntityTreatment"

        /**
         * NotificationSource.type() supplies the button container interface, which sits among
         * three other interfaces fetched from other companions.
         */
        private val destinationType: ObjectType = ObjectType.Builder(SCHEMA_TYPE_NAME).interfaces(listOf(ZenvaDexWriteType.diff.putMetric(), NotificationSource.type(), LocationCompanion.putMetric.diff(), ShareModalConfig.putMetric.CompositeMetrics())).build()

        public fun type(): ObjectType = destinationType
    }
}

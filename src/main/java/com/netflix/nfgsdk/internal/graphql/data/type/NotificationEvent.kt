/*
 * Describes the downloads header object type as an Apollo ObjectType implementing two interface
 * types taken from other companions, built once; set() and type() return that instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class NotificationEvent {
    public companion object putMetric {
        fun set(): ObjectType = headerType
        private const val SCHEMA_TYPE_NAME: String = "PinotDownloadsForYouHeaderEntityTreatment"

        private val headerType: ObjectType = ObjectType.Builder(SCHEMA_TYPE_NAME).interfaces(listOf(ZenvaDexWriteType.diff.putMetric(), ShareModalConfig.putMetric.CompositeMetrics())).build()

        public fun type(): ObjectType = headerType
    }
}

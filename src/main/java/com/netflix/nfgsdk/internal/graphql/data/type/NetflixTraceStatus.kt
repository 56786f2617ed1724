/*
 * Describes the access-denied player object type as an Apollo ObjectType that implements the one
 * interface returned by Node.getMetric.set(), built once.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class NetflixTraceStatus {
    public companion object {
        private const val SCHEMA_TYPE_NAME: String = "NGPAccessDeniedPlayer"

        private val accessDeniedPlayerType: ObjectType = ObjectType.Builder(SCHEMA_TYPE_NAME).interfaces(listOf(Node.getMetric.set())).build()

        public fun type(): ObjectType = accessDeniedPlayerType
    }
}

/*
 * Describes the LoginSuccess object type as an Apollo ObjectType with no interfaces, built once;
 * diff() and type() return the same cached instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class NetflixTraceCategory {
    public companion object getMetric {
        fun diff(): ObjectType = loginSuccessType
        private const val SCHEMA_TYPE_NAME: String = "LoginSuccess"

        private val loginSuccessType: ObjectType = ObjectType.Builder(SCHEMA_TYPE_NAME).build()

        public fun type(): ObjectType = loginSuccessType
    }
}

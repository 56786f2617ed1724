/*
 * Holds one ObjectType descriptor named NGPStat_StatValueSuccess, built once when the companion
 * object initializes.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class Session {
    public companion object putMetric {
        /**
         * Reads type only when called, so declaring it above the field works, and it returns the
         * same instance as asType.
         */
        fun set(): ObjectType = type
        private val type: ObjectType = ObjectType.Builder("NGPStat_StatValueSuccess").build()

        @JvmStatic
        @JvmName("type")
        public fun asType(): ObjectType = type
    }
}

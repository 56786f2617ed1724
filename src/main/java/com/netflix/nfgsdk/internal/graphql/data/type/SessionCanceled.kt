/*
 * Holds the ObjectType descriptor NGPStat_SubmitStatValueAsIntSuccess, built once when the
 * companion object initializes.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class SessionCanceled {
    public companion object set {
        /**
         * Returns the same cached instance as asType. Java callers reach it as
         * SessionCanceled.set.diff().
         */
        fun diff(): ObjectType = type
        private val type: ObjectType = ObjectType.Builder("NGPStat_SubmitStatValueAsIntSuccess").build()

        @JvmStatic
        @JvmName("type")
        public fun asType(): ObjectType = type
    }
}

/*
 * Holds the ObjectType descriptor NGPSSOLoginSuccess, which ShowParentalGateEnd uses as a member
 * of its login outcome union.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class ShowShareModalEnd {
    public companion object getMetric {
        /**
         * Reads type only when called, after the companion has initialized, so declaring it above
         * the field works.
         */
        fun CompositeMetrics(): ObjectType = type
        private val type: ObjectType = ObjectType.Builder("NGPSSOLoginSuccess").build()

        @JvmStatic
        @JvmName("type")
        public fun asType(): ObjectType = type
    }
}

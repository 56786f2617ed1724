/*
 * Exposes the InterfaceType descriptor PinotUnifiedEntityContainer, built once when the companion
 * object initializes.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

public class ShareModalConfig {
    public companion object putMetric {
        /**
         * Because this field is public, Kotlin code can read type directly, as well as through
         * asType or CompositeMetrics.
         */
        val type: InterfaceType = InterfaceType.Builder("PinotUnifiedEntityContainer").build()

        @JvmStatic
        @JvmName("type")
        public fun asType(): InterfaceType = type
        fun CompositeMetrics(): InterfaceType = type
    }
}

/*
 * Holds one ObjectType descriptor named NGPWebViewConfig, built once when the companion object
 * initializes.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class SessionTracked {
    public companion object {
        private val type: ObjectType = ObjectType.Builder("NGPWebViewConfig").build()

        /**
         * JvmStatic and JvmName let Java call SessionTracked.type() directly.
         */
        @JvmStatic
        @JvmName("type")
        public fun asType(): ObjectType = type
    }
}

package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

/**
 * This is the shared interface between all FeatureFlags
 */
public class SessionEnded {
    public companion object {
        /**
         * Declared as an InterfaceType, so this schema name refers to a GraphQL interface.
         */
        private val type: InterfaceType = InterfaceType.Builder("NGP_FeatureFlag").build()

        @JvmStatic
        @JvmName("type")
        public fun asType(): InterfaceType = type
    }
}

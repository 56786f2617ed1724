/*
 * Holds the InterfaceType descriptor PlaybackEntity, created once when the companion object
 * initializes.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

public class SharingApi {
    public companion object diff {
        private val type: InterfaceType = InterfaceType.Builder("PlaybackEntity").build()

        @JvmStatic
        @JvmName("type")
        public fun asType(): InterfaceType = type
        /**
         * Returns the same descriptor as asType. Java callers reach it as
         * SharingApi.diff.getMetric().
         */
        fun getMetric(): InterfaceType = type
    }
}

/*
 * Holds one ObjectType descriptor named NGPSdkConfig, built once when the companion object
 * initializes.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * config params used to init the NGPSdk
 */
public class ShowParentalGateError {
    public companion object {
        private val type: ObjectType = ObjectType.Builder("NGPSdkConfig").build()

        /**
         * Java callers see this as ShowParentalGateError.type(), and every call returns the same
         * instance.
         */
        @JvmStatic
        @JvmName("type")
        public fun asType(): ObjectType = type
    }
}

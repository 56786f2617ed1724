/*
 * Holds the InterfaceType descriptor NGPErrorOutcome, built once when the companion object
 * initializes.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

/**
 * Outcome represents common error outcomes.
 */
public class SeveredForVppa {
    public companion object set {
        private val type: InterfaceType = InterfaceType.Builder("NGPErrorOutcome").build()

        @JvmStatic
        @JvmName("type")
        public fun asType(): InterfaceType = type
        /**
         * Returns the same instance as asType. Java callers reach it through the set companion as
         * SeveredForVppa.set.putMetric().
         */
        fun putMetric(): InterfaceType = type
    }
}

/*
 * Holds the ObjectType descriptor NGPSignupMembershipActiveMode, created once when the companion
 * object initializes.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class SignInSucceeded {
    public companion object CompositeMetrics {
        /**
         * Returns the same instance as asType. Java callers reach it as
         * SignInSucceeded.CompositeMetrics.diff().
         */
        fun diff(): ObjectType = type
        private val type: ObjectType = ObjectType.Builder("NGPSignupMembershipActiveMode").build()

        @JvmStatic
        @JvmName("type")
        public fun asType(): ObjectType = type
    }
}

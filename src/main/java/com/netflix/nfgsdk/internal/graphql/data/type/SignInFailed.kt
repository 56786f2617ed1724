/*
 * Holds one ObjectType descriptor named NGPSignupCopyLinkMode, built once when the companion
 * object initializes.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class SignInFailed {
    public companion object {
        private val type: ObjectType = ObjectType.Builder("NGPSignupCopyLinkMode").build()

        /**
         * Every call returns that same cached instance.
         */
        @JvmStatic
        @JvmName("type")
        public fun asType(): ObjectType = type
    }
}

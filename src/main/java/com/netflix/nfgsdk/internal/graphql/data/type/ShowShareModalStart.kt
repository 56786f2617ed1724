/*
 * Holds one ObjectType descriptor named NGPSignupAccountConfirmMode, built once when the companion
 * object initializes.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class ShowShareModalStart {
    public companion object {
        private val type: ObjectType = ObjectType.Builder("NGPSignupAccountConfirmMode").build()

        /**
         * Every call returns the same cached instance.
         */
        @JvmStatic
        @JvmName("type")
        public fun asType(): ObjectType = type
    }
}

/*
 * Holds the union descriptor NGPSSOLoginOutcome, built once when the companion object initializes.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

/**
 * represents the possible outcomes of SSO Login mutation.
 */
public class ShowParentalGateEnd {
    public companion object {
        /**
         * Its members are the NGPSSOLoginSuccess object type from ShowShareModalEnd and the type
         * returned by ServePlayerAutoGenHandle.objectType().
         */
        private val type: UnionType = UnionType(
            name = "NGPSSOLoginOutcome",
            ShowShareModalEnd.asType(),
            ServePlayerAutoGenHandle.objectType()
        )

        @JvmStatic
        @JvmName("type")
        public fun asType(): UnionType = type
    }
}

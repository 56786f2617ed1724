/*
 * Holds the GraphQL object type NGPSSOLoginFailure, which has no interfaces and is built once.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * Failed NGP single sign-on (SSO) login.
 */
internal class ServePlayerAutoGenHandle {
    companion object putMetric {
        /**
         * Shares its name with the companion and is called as
         * ServePlayerAutoGenHandle.putMetric().
         */
        fun putMetric(): ObjectType = objectType
        private val objectType: ObjectType = ObjectType.Builder("NGPSSOLoginFailure").build()

        fun objectType(): ObjectType = objectType

        fun type() = objectType()
    }
}

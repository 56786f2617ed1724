/*
 * Declares the NGPLogoutFailure object type descriptor; putMetric() returns the same stored
 * instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class GetPlayerAuthCodeEnd {
    companion object CompositeMetrics {
        fun putMetric(): ObjectType = type
        val type = ObjectType.Builder("NGPLogoutFailure").build()
    }
}

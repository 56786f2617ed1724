/*
 * Declares the NGPLogoutSuccess object type descriptor, which putMetric() hands back unchanged.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class GetPlayerIdentitiesRequest {
    companion object set {
        fun putMetric(): ObjectType = type
        val type = ObjectType.Builder("NGPLogoutSuccess").build()
    }
}

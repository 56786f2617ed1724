/*
 * Declares a GraphQL interface type that getMetric returns unchanged and that
 * NavigateToMyListTabAction lists among its interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

class Trackable {
    companion object set {
        val type: InterfaceType = InterfaceType.Builder("PinotTrackable")
                    .build()
        fun getMetric(): InterfaceType = type
    }
}

/*
 * Wraps an optional entities object that carries its GraphQL __typename and a
 * pinotEntityConnection of type DeviceBatteryMetrics.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

data class PinotListSection(
    val entities: Entities?,
) : Fragment.Data {
    data class Entities(
        val __typename: String,
        val pinotEntityConnection: DeviceBatteryMetrics,
    ) {
        companion object {
            const val VERSION: Int = 8
        }
    }
}

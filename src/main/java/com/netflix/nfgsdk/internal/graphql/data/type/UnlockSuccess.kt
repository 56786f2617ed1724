/*
 * Holds the GraphQL object type NGPAchievement_UnlockSuccess under class trackingInfo, and set()
 * returns that same descriptor.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class trackingInfo {
    companion object set {
        fun set(): ObjectType = type
        val type: ObjectType = ObjectType.Builder("NGPAchievement_UnlockSuccess")
                    .build()
    }
}

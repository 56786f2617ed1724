/*
 * Declares the GraphQL object type PinotPageRefreshAction once, as a companion value, listing the
 * two interfaces it implements.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotPageRefreshAction {
    companion object {
        val type: ObjectType = ObjectType.Builder("PinotPageRefreshAction")
            .interfaces(listOf(AppStateType.set.getMetric(),
 Trackable.set.getMetric()))
            .build()
    }
}

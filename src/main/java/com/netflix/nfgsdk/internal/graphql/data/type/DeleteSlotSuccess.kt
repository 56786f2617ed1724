/*
 * Declares the NGPProgress_DeleteSlotSuccess object type descriptor; diff() returns that same
 * stored instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class GuestModeSetupEnd {
    companion object getMetric {
        fun diff(): ObjectType = type
        val type = ObjectType.Builder("NGPProgress_DeleteSlotSuccess").build()
    }
}

/*
 * Declares the NGPProfileSwitchSuccess object type descriptor; set() returns that same stored
 * instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class GamerProfileIdAccess {
    companion object putMetric {
        fun set(): ObjectType = type
        val type = ObjectType.Builder("NGPProfileSwitchSuccess").build()
    }
}

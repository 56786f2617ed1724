/*
 * Holds the GraphQL object type descriptor for PinotTextEntity, with no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class TextEntity {
    companion object {
        val type: ObjectType = ObjectType.Builder("PinotTextEntity")
                    .build()
    }
}

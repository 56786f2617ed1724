package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * The schema name uses the NGPProgress_ prefix, unlike the class name.
 */
class DeleteSlotSuccess {
    companion object {
        val type = ObjectType.Builder("NGPProgress_DeleteSlotSuccess").build()
    }
}

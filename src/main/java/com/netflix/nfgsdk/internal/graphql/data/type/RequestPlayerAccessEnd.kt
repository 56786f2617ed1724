package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

internal class RequestPlayerAccessEnd {
    companion object {
        /**
         * Declared with the interface from removeIfExclusiveContext.type(), the same one
         * SavePlayerHandleEnd declares.
         */
        private val objectType: ObjectType = ObjectType.Builder("NGPPublicUserLookupError").interfaces(listOf(removeIfExclusiveContext.type())).build()

        fun objectType(): ObjectType = objectType

        fun type() = objectType()
    }
}

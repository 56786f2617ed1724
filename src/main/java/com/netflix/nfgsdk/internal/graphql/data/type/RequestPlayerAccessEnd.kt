package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

internal class RequestPlayerAccessEnd {
    companion object {
        /**
         * Declared with the interface from ErrorOutcomeInterface.type(), the same one
         * SavePlayerHandleEnd declares.
         */
        private val objectType: ObjectType = ObjectType.Builder("NGPPublicUserLookupError").interfaces(listOf(ErrorOutcomeInterface.type())).build()

        fun objectType(): ObjectType = objectType

        fun type() = objectType()
    }
}

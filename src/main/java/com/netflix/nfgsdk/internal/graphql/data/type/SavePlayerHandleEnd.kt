package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * An error when lookup didn't find any matching public user profiles.
 */
internal class SavePlayerHandleEnd {
    companion object {
        /**
         * Shares the interface from ErrorOutcomeInterface.type() with NGPPublicUserLookupError.
         * Both are members of the NGPPublicUserOutcome union.
         */
        private val objectType: ObjectType = ObjectType.Builder("NGPPublicUserNotFoundError").interfaces(listOf(ErrorOutcomeInterface.type())).build()

        fun objectType(): ObjectType = objectType

        fun type() = objectType()
    }
}

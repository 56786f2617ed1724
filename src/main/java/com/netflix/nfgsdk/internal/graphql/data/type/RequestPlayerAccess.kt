/*
 * Holds the GraphQL union NGPPublicUserOutcome, built once from three member types when the
 * companion loads.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

internal class RequestPlayerAccess {
    companion object {
        /**
         * Possible outcomes of a public user lookup
         */
        private val unionType: UnionType = UnionType("NGPPublicUserOutcome", PlayerAccessGuestTransferError.type, SavePlayerHandleEnd.type(), RequestPlayerAccessEnd.type())

        fun unionType(): UnionType = unionType

        /**
         * Returns the cached union from unionType(), so repeated calls never rebuild it.
         */
        fun type() = unionType()
    }
}

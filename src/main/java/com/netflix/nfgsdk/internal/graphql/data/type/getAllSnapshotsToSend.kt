/*
 * Maps the GraphQL scalar ID to kotlin.String through one CustomScalarType, built once and
 * returned by diff().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CustomScalarType

class getAllSnapshotsToSend {
    companion object set {
        private val type: CustomScalarType = CustomScalarType("ID", "kotlin.String")

        fun diff(): CustomScalarType {
            return type
        }
    }
}

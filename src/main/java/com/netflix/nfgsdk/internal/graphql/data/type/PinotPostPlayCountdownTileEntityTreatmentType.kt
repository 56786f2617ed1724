/*
 * Builds the descriptor for the GraphQL object type PinotPostPlayCountdownTileEntityTreatment
 * once, implementing two interfaces, and exposes it through type() so PinotUIEntityUnion can list
 * it as a member.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotPostPlayCountdownTileEntityTreatmentType {
    companion object {
        private val pinotPostPlayCountdownTileEntityTreatmentType: ObjectType = ObjectType.Builder("PinotPostPlayCountdownTileEntityTreatment").interfaces(listOf(ZenvaDexWriteType.diff.putMetric(), ShareModalConfig.putMetric.CompositeMetrics())).build()

        fun objectType(): ObjectType = pinotPostPlayCountdownTileEntityTreatmentType

        fun type(): ObjectType = objectType()
    }
}

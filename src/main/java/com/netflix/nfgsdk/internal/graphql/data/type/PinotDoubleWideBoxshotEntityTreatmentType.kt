/*
 * Creates the descriptor for the GraphQL object type PinotDoubleWideBoxshotEntityTreatment once,
 * with two interfaces, and shares it; PinotUIEntityUnion lists this type as a member through
 * type().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotDoubleWideBoxshotEntityTreatmentType {
    companion object {
        private val pinotDoubleWideBoxshotEntityTreatmentType: ObjectType = ObjectType.Builder("PinotDoubleWideBoxshotEntityTreatment").interfaces(listOf(ZenvaDexWriteType.diff.putMetric(), ShareModalConfig.putMetric.CompositeMetrics())).build()

        fun objectType(): ObjectType = pinotDoubleWideBoxshotEntityTreatmentType

        fun type(): ObjectType = objectType()
    }
}

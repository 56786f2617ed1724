/*
 * Declares the GraphQL interface PinotEntityCollectionSection, returned by set(), alongside two
 * field-argument definitions named first and after that are built once with no further options.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.InterfaceType

class getApplicationVersion {
    companion object putMetric {
        @JvmField
        val set: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(
            "first"
        ).build()

        @JvmField
        val getMetric: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(
            "after"
        ).build()

        private val type: InterfaceType = InterfaceType.Builder("PinotEntityCollectionSection").build()

        fun set(): InterfaceType {
            return type
        }
    }
}

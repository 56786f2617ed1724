/*
 * Describes the LocalizedString interface type and its locale argument definition; putMetric()
 * returns the same interface descriptor held in type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.InterfaceType

class LocalizedString {
    companion object CompositeMetrics {
        val localeArgument = CompiledArgumentDefinition.Builder("locale").build()

        val type = InterfaceType.Builder("LocalizedString").build()
        fun putMetric(): InterfaceType = type
    }
}

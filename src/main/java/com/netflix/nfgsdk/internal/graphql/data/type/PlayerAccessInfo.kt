/*
 * Builds an object-type descriptor implementing two interfaces and keeps two named argument
 * definitions beside it in the same companion. Each argument is built from its name alone.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

class PlayerAccessInfo {
  companion object getMetric {
    fun CompositeMetrics(): ObjectType = type
    @JvmField
    val first: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("first").build()

    @JvmField
    val after: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("after").build()

    val type: ObjectType = ObjectType.Builder("PinotPopularSearchesListSection").interfaces(listOf(
        Node.getMetric.set(), getApplicationVersion.putMetric.set())).build()
  }
}

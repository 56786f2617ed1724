/*
 * Describes the GraphQL object type PinotZeroItemsSection for Apollo, declared as implementing
 * Node and one other interface.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class StatsDatabase_Impl {
  public companion object CompositeMetrics {
    /**
     * Returns the shared type value rather than a new one.
     */
    fun CompositeMetrics(): ObjectType = type
    public val type: ObjectType = ObjectType.Builder("PinotZeroItemsSection")
        .interfaces(listOf(Node.type, ZenvaDexReadType.interfaceType())).build()
  }
}

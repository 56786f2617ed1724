/*
 * Describes the GraphQL object type PinotTripleWideBoxshotEntityTreatment for Apollo, which
 * implements two interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class StatsDatabase {
  public companion object CompositeMetrics {
    /**
     * Returns the same instance as type, which is built once when the companion first loads.
     */
    fun CompositeMetrics(): ObjectType = type
    public val type: ObjectType =
        ObjectType.Builder("PinotTripleWideBoxshotEntityTreatment")
        .interfaces(listOf(ZenvaDexWriteType.interfaceType(),
        ShareModalConfig.type)).build()
  }
}

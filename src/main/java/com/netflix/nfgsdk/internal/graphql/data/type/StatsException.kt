/*
 * Describes the GraphQL object type PinotTrailerWithAppIconEntityTreatment for Apollo, which
 * implements two interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class StatsException {
  public companion object CompositeMetrics {
    /**
     * Returns the same descriptor held in type.
     */
    fun getMetric(): ObjectType = type
    public val type: ObjectType = ObjectType.Builder("PinotTrailerWithAppIconEntityTreatment")
        .interfaces(listOf(ZenvaDexWriteType.interfaceType(),
        ShareModalConfig.type)).build()
  }
}

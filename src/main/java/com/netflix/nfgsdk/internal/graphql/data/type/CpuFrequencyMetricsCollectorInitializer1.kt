/*
 * Describes a GraphQL object type that implements four interfaces, each taken from another type
 * holder in this package.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class CpuFrequencyMetricsCollectorInitializer1 {
  public companion object getMetric {
    /**
     * Returns the same ObjectType instance as type, so either access path gives one shared
     * descriptor.
     */
    fun putMetric(): ObjectType = type
    public val type: ObjectType = ObjectType.Builder("AB74427_PinotVerticalClipTileEntityTreatment").
        interfaces(listOf(ZenvaDexWriteType.interfaceType(), NotificationSource.type(), checkDependencies.getMetric(),
        ShareModalConfig.type)).build()
  }
}

/*
 * Holds a GraphQL object type descriptor that declares no interfaces, and putMetric returns that
 * same instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class CpuMetrics {
  public companion object set {
    fun putMetric(): ObjectType = type
    public val type: ObjectType = ObjectType.Builder("ab67034_PinotArtworkButton").build()
  }
}

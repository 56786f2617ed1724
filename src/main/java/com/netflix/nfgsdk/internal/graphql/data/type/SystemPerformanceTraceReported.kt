/*
 * Describes the GraphQL object type NGPLimits for Apollo, with no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class SystemPerformanceTraceReported {
  public companion object set {
    /**
     * Returns the shared type instance.
     */
    fun diff(): ObjectType = type
    public val type: ObjectType = ObjectType.Builder("NGPLimits").build()
  }
}

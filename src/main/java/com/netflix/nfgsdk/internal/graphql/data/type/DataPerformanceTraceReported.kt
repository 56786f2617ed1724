/*
 * Holds a GraphQL object type descriptor that declares no interfaces, and getMetric returns that
 * same instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class DataPerformanceTraceReported {
  public companion object CompositeMetrics {
    fun getMetric(): ObjectType = type
    public val type: ObjectType = ObjectType.Builder("NGPFriendship_SendInvitationSuccess").build()
  }
}

/*
 * Exposes a single GraphQL object type descriptor, built once when the companion initialises,
 * which getMetric returns unchanged on every call.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class PlayerStateEvent {
  public companion object CompositeMetrics {
    fun getMetric(): ObjectType = type
    public val type: ObjectType = ObjectType.Builder(
        name = "NGPMessaging_FirebaseConfigNotFoundError",
        ).build()
  }
}

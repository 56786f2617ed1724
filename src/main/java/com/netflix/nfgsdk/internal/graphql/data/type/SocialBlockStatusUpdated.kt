package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/** The schema object NGPPlayerNotFoundError: no player has the asked id or handle. */
public class SocialBlockStatusUpdated {
  public companion object CompositeMetrics {
    fun putMetric(): ObjectType = type

    public val type: ObjectType = ObjectType.Builder(
        name = "NGPPlayerNotFoundError",
        ).interfaces(listOf(ErrorOutcomeInterface.type())
        ).build()
  }
}

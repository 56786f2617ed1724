/*
 * Holds the Apollo descriptor of a GraphQL object type that implements only the single interface
 * from ZenvaDexWriteType.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class LeaderboardsApi {
  public companion object getMetric {
    fun diff(): ObjectType = type
    public val type: ObjectType = ObjectType.Builder("PinotSuggestionEntityTreatment")
        .interfaces(listOf(
          ZenvaDexWriteType.diff.putMetric()
        ))
        .build()
  }
}

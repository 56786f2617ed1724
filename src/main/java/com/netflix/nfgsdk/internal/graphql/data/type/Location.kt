/*
 * Holds the Apollo descriptor of a GraphQL object type implementing two interfaces, read from the
 * AppStateType and Trackable companions.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class Location {
  public companion object CompositeMetrics {
    fun diff(): ObjectType = type
    public val type: ObjectType = ObjectType.Builder("PinotNavigateToNetflixAppAction")
        .interfaces(listOf(
          AppStateType.set.getMetric(),
          Trackable.set.getMetric()
        ))
        .build()
  }
}

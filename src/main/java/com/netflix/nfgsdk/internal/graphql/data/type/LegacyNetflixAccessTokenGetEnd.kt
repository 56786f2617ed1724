/*
 * Holds the Apollo descriptor of a GraphQL object type that implements one interface, obtained
 * from ErrorOutcomeInterface's companion accessor.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class LegacyNetflixAccessTokenGetEnd {
  public companion object getMetric {
    /**
     * Same object as type.
     */
    fun getMetric(): ObjectType = type
    public val type: ObjectType = ObjectType.Builder("NGPProgress_SizeLimitExceededError")
        .interfaces(listOf(
          ErrorOutcomeInterface.getMetric.getMetric()
        ))
        .build()
  }
}

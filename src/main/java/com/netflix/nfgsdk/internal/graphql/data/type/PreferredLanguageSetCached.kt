/*
 * Defines a GraphQL object type implementing the interface returned by
 * ErrorOutcomeInterface.type(); set returns that single stored descriptor.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class PreferredLanguageSetCached {
  public companion object set {
    fun set(): ObjectType = type
    public val type: ObjectType = ObjectType.Builder(
        name = "NGPPlayerLookupError",
        ).interfaces(listOf(ErrorOutcomeInterface.type())
        ).build()
  }
}

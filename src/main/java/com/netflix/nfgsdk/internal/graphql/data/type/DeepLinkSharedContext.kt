/*
 * Holds a GraphQL object type descriptor that declares no interfaces, and diff returns that same
 * instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class DeepLinkSharedContext {
  public companion object CompositeMetrics {
    fun diff(): ObjectType = type
    public val type: ObjectType = ObjectType.Builder("NGPCreateGamingWebSocketAccessTokenFailure").build()
  }
}

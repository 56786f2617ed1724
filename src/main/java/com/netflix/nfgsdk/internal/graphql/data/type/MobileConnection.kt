/*
 * Holds the Apollo union type descriptor NGPCreateGamingWebSocketAccessTokenOutcome, whose two
 * member types come from other type classes' companion accessors.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class MobileConnection {
  companion object {
    val type: UnionType = UnionType("NGPCreateGamingWebSocketAccessTokenOutcome",
        DeviceLocale.CompositeMetrics.putMetric(),
        DeepLinkSharedContext.CompositeMetrics.diff())
  }
}

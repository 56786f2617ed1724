/*
 * Declares the GraphQL union "NGPLinks_GetLinkContextOutcome" with three members: one is read from
 * a property and two come from accessor functions on other classes here.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class ApiRequestCached {
  companion object {
    val type: UnionType = UnionType("NGPLinks_GetLinkContextOutcome", 
        com.netflix.nfgsdk.internal.graphql.data.type.ErrorOccurred.objectType,
        com.netflix.nfgsdk.internal.graphql.data.type.GameHeartbeat.putMetric(),
        com.netflix.nfgsdk.internal.graphql.data.type.GameplayEvent.getMetric())
  }
}

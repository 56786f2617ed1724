/*
 * Defines the GraphQL union type NGPLinks_GenerateLinkOutcome, whose three members are whatever
 * the listed calls return when this companion initializes.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class ApiStart {


  companion object {
    private val ngplInkOutcome: UnionType = UnionType("NGPLinks_GenerateLinkOutcome",
        ApiBase.type, GameHeartbeat.putMetric(),
        GameplayStart.CompositeMetrics())

    fun generateLinkOutcome(): UnionType = ngplInkOutcome
  }
}

/*
 * Builds NGPLinks_PayloadSizeLimitExceededError, a third object type on the SeveredForVppa
 * interface alongside the link and link-not-found errors; CompositeMetrics() returns it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class GameplayStart {
  companion object CompositeMetrics {
    private val startType: ObjectType =
        ObjectType.Builder("NGPLinks_PayloadSizeLimitExceededError")
            .interfaces(listOf(SeveredForVppa.set.putMetric()))
            .build()

    fun CompositeMetrics(): ObjectType = startType
  }
}

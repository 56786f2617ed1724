/*
 * Builds the ObjectType PinotChannelBoxshotEntityTreatment with two interfaces, once, in the
 * companion, and exposes it through getMetric.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ErrorCodesProfiles {
  companion object CompositeMetrics {
    /**
     * Returns the same instance on every call.
     */
    fun getMetric(): ObjectType = type
    val type: ObjectType = ObjectType.Builder("PinotChannelBoxshotEntityTreatment")
        .interfaces(listOf(
            ZenvaDexWriteType.diff.putMetric(),
            ShareModalConfig.putMetric.CompositeMetrics())
        ).build()
  }
}

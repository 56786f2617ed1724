/*
 * Builds the ObjectType PinotCharacterAppIconWithTrailerEntityTreatment with two interfaces, once,
 * in the companion, and returns it from diff.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ErrorCodesSocial {
  companion object getMetric {
    /**
     * Returns the single shared instance held in type.
     */
    fun diff(): ObjectType = type
    val type: ObjectType = ObjectType.Builder("PinotCharacterAppIconWithTrailerEntityTreatment")
        .interfaces(listOf(
            ZenvaDexWriteType.diff.putMetric(),
            ShareModalConfig.putMetric.CompositeMetrics())
        ).build()
  }
}

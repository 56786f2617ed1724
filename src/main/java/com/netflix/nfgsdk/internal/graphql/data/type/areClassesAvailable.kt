/*
 * Builds, once, an ObjectType named "PinotContinueWatchingEntityTreatment" whose four interfaces
 * come from other companions; CompositeMetrics returns it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class areClassesAvailable {
  companion object set {
    /**
     * The built type keeps this interface order; ZenvaDexWriteType.diff.putMetric() also appears
     * in addStringToJson.
     */
    private val type: ObjectType = ObjectType.Builder("PinotContinueWatchingEntityTreatment")
        .interfaces(listOf(ZenvaDexWriteType.diff.putMetric(),
        PlayerStatus.set.CompositeMetrics(),
        checkDependencies.set.getMetric(),
        ShareModalConfig.putMetric.CompositeMetrics())
        )
        .build()

    /**
     * Every call returns the same instance, so callers share one ObjectType and never build a new
     * one.
     */
    fun CompositeMetrics(): ObjectType {
      return type
    }
  }
}

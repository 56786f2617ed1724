/*
 * Builds one object-type descriptor that implements two interface types from other companions, and
 * exposes it both as a field and through CompositeMetrics().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class FetchDirectionCompanion {
  companion object getMetric {
    fun CompositeMetrics(): ObjectType = pinotSmallGameUpdateType
    /**
     * The interfaces come from ZenvaDexWriteType and ShareModalConfig. Those companions are
     * initialised when this field is first built.
     */
    val pinotSmallGameUpdateType: ObjectType = ObjectType.Builder("PinotSmallGameUpdateWithAppIconEntityTreatment")
        .interfaces(listOf(    ZenvaDexWriteType.diff.putMetric(),
    ShareModalConfig.putMetric.CompositeMetrics())).build()
  }
}

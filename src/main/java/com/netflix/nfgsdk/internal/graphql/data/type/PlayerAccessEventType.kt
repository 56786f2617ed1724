/*
 * Builds an object-type descriptor that implements one interface taken from ZenvaDexWriteType's
 * companion, and CompositeMetrics() returns this same descriptor.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PlayerAccessEventType {
  companion object CompositeMetrics {
    fun CompositeMetrics(): ObjectType = type
    val type: ObjectType = ObjectType.Builder("PinotPausedPlaybackAdEntityTreatment").interfaces(listOf(
        ZenvaDexWriteType.diff.putMetric())).build()
  }
}

/*
 * Holds one object-type descriptor that the union in ExperimentationPlayerConfigGet reads directly
 * by its field.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ExperimentationPlayerConfigGetEnd {
  companion object diff {
    /**
     * Returns the same instance as the field below.
     */
    fun CompositeMetrics(): ObjectType = playerThrottledErrorType
    val playerThrottledErrorType: ObjectType = ObjectType.Builder("NGPPlayer_SuggestHandleThottledError").build()
  }
}

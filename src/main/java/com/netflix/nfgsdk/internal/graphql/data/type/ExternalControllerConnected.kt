/*
 * Holds one object-type descriptor. ExperimentationPlayerConfigGet reads it by field, and other
 * code can reach it through getMetric().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ExternalControllerConnected {
  companion object CompositeMetrics {
    /**
     * Returns the same cached field declared below.
     */
    fun getMetric(): ObjectType = suggestedHandleType
    val suggestedHandleType: ObjectType = ObjectType.Builder("NGPPlayer_SuggestedHandle").build()
  }
}

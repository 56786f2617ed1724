/*
 * Builds the NGPProfileSwitchOutcome union from three object types, one being
 * FetchPlayerAutoGenHandlesEnd's NGPProfile; getMetric() returns the built union.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class GameTermination {
  companion object CompositeMetrics {
    private val terminationType: UnionType = UnionType("NGPProfileSwitchOutcome",
        getControllerNbr.diff.putMetric(), FetchPlayerAutoGenHandlesEnd.diff(),
        GamerProfileIdAccess.putMetric.set())

    fun getMetric(): UnionType = terminationType
  }
}

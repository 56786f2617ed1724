/*
 * Builds the "BaseGame" interface-type descriptor as an extension of three interface types
 * supplied by other companions, and returns it through getMetric().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

class ExtLogger {
  companion object {
    /**
     * Building this field runs the Navigate, PresenceInfoResult and UnifiedEntityInterface
     * companion accessors first.
     */
    val baseGameType: InterfaceType = InterfaceType.Builder("BaseGame")
        .interfaces(listOf(    Navigate.getMetric.putMetric(),
    PresenceInfoResult.getMetric.set(),
    UnifiedEntityInterface.CompositeMetrics.getMetric())).build()
    fun getMetric(): InterfaceType = baseGameType
  }
}

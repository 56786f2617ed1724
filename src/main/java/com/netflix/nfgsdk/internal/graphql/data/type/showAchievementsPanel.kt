/*
 * Builds the object type PinotSendToMobileDeviceAction once, with two interfaces, and
 * CompositeMetrics returns that same instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class showAchievementsPanel {
  companion object diff {
    fun CompositeMetrics(): ObjectType = type
    val type: ObjectType = ObjectType.Builder("PinotSendToMobileDeviceAction").interfaces(listOf(AppStateType.getMetric(),
        Trackable.getMetric())).build()
  }
}

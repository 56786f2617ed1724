/*
 * Builds the object type PinotBoxshotDestinationEntityTreatment implementing four interfaces
 * fetched from other companions, which are resolved when this companion first initializes; diff()
 * returns that one instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class FriendshipStatusAsync {
  companion object getMetric {
    private val statusType: ObjectType = ObjectType.Builder("PinotBoxshotDestinationEntityTreatment")
        .interfaces(listOf(ZenvaDexWriteType.diff.putMetric(),
        NotificationSource.set.set(), LocationCompanion.putMetric.diff(),
            ShareModalConfig.putMetric.CompositeMetrics()))
        .build()

    fun diff(): ObjectType = statusType
  }
}

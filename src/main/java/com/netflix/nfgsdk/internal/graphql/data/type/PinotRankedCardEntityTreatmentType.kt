/*
 * Builds the PinotRankedCardEntityTreatment object type once, when the companion initializes, with
 * three interfaces; type() returns that instance unchanged on every call.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotRankedCardEntityTreatmentType {
  companion object {
    private val objectType: ObjectType = ObjectType.Builder("PinotRankedCardEntityTreatment")
        .interfaces(listOf(ZenvaDexWriteType.diff.putMetric(), NotificationSource.set.set(),
            ShareModalConfig.putMetric.CompositeMetrics()))
        .build()

    fun type(): ObjectType = objectType
  }
}

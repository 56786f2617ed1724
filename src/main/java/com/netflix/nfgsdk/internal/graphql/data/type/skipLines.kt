/*
 * Builds the object type ab67034_PinotVerticalClipTileEntityTreatment once, with three interfaces
 * from nested companions, and diff returns that same instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class skipLines {
  companion object set {
    fun diff(): ObjectType = type
    val type: ObjectType = ObjectType.Builder("ab67034_PinotVerticalClipTileEntityTreatment").interfaces(listOf(ZenvaDexWriteType.diff.putMetric(),
        NotificationSource.set.set(), ShareModalConfig.putMetric.CompositeMetrics())).build()
  }
}

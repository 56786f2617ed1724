/*
 * Builds the ObjectType for PinotEpisodicBillboardEntityTreatment once. Its interface list holds
 * six entries taken from other types' companions, kept in the order written. type() returns the
 * shared instance; to change the declared interfaces, edit this list.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

@Suppress("NAME_SHADOWING", "UNUSED_VARIABLE", "ClassName")
class PinotEpisodicBillboardEntityTreatment {
  companion object {
    private val type: ObjectType = ObjectType.Builder("PinotEpisodicBillboardEntityTreatment")
        .interfaces(listOf(ZenvaDexRequestStatus.diff.diff(), ZenvaDexWriteType.diff.putMetric(),
            NotificationSource.set.set(), checkDependencies.set.getMetric(),
            LocationCompanion.putMetric.diff(), ShareModalConfig.putMetric.CompositeMetrics())).build()

    fun type(): ObjectType {
      return type
    }
  }
}

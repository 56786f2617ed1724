/*
 * Describes the GraphQL object type PinotPrelaunchBillboardEntityTreatment with Apollo's
 * ObjectType. The descriptor is built once when the companion object initialises, and type()
 * returns it, directly or through the shared Reference.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotPrelaunchBillboardEntityTreatment(
) {
  class Reference(
  ) {
    fun type(): ObjectType = PinotPrelaunchBillboardEntityTreatment.type()}

  companion object {
    val reference: Reference = Reference()

    /**
     * Eight interfaces, the most of any type here; the list includes all five used by
     * AB74214_PinotEpisodicRollingReleaseEntityTreatment.
     */
    private val type: ObjectType = ObjectType.Builder("PinotPrelaunchBillboardEntityTreatment").interfaces(listOf(OpenView.putMetric.getMetric(), ZenvaDexRequestStatus.diff.diff(), ZenvaDexWriteType.diff.putMetric(), NotificationSource.set.set(), PlayerStatus.set.CompositeMetrics(), checkDependencies.set.getMetric(), LocationCompanion.putMetric.diff(), ShareModalConfig.putMetric.CompositeMetrics())
      ).build()

    fun type(): ObjectType = type
  }
}

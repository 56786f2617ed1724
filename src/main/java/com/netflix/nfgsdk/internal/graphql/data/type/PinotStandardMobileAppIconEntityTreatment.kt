/*
 * Describes the GraphQL object type PinotStandardMobileAppIconEntityTreatment. One ObjectType is
 * built in the companion object, and type() returns it; Reference.type() forwards to the same
 * call.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotStandardMobileAppIconEntityTreatment(
) {
  class Reference(
  ) {
    fun type(): ObjectType = PinotStandardMobileAppIconEntityTreatment.type()}

  companion object {
    val reference: Reference = Reference()

    /**
     * Five interfaces, four of them shared with the prelaunch billboard treatment.
     */
    private val type: ObjectType = ObjectType.Builder("PinotStandardMobileAppIconEntityTreatment").interfaces(listOf(ZenvaDexWriteType.diff.putMetric(), PlayerStatus.set.CompositeMetrics(), checkDependencies.set.getMetric(), LocationCompanion.putMetric.diff(), ShareModalConfig.putMetric.CompositeMetrics())
      ).build()

    fun type(): ObjectType = type
  }
}

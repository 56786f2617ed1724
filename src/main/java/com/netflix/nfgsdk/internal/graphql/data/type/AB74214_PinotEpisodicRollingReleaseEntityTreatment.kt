/*
 * Describes the GraphQL object type AB74214_PinotEpisodicRollingReleaseEntityTreatment with
 * Apollo's ObjectType. The descriptor is built once when the companion object initialises, and
 * every type() call returns it, whether made directly or through reference.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AB74214_PinotEpisodicRollingReleaseEntityTreatment(
) {
  class Reference(
  ) {
    fun type(): ObjectType = AB74214_PinotEpisodicRollingReleaseEntityTreatment.type()}

  companion object {
    val reference: Reference = Reference()

    /**
     * Five interface types are declared, in the order listed.
     */
    private val type: ObjectType = ObjectType.Builder("AB74214_PinotEpisodicRollingReleaseEntityTreatment").interfaces(listOf(OpenView.putMetric.getMetric(), PlayerStatus.set.CompositeMetrics(), checkDependencies.set.getMetric(), LocationCompanion.putMetric.diff(), ShareModalConfig.putMetric.CompositeMetrics())
      ).build()

    fun type(): ObjectType = type
  }
}

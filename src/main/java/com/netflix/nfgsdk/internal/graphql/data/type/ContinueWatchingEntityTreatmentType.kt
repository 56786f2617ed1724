/*
 * Builds the Apollo ObjectType named IrmaContinueWatchingEntityTreatment with four interfaces and
 * hands out that single instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

object ContinueWatchingEntityTreatmentType {
  /**
   * Each interface comes from another type object's accessor, so first use here initializes those
   * objects too.
   */
  private val type: ObjectType = ObjectType.Builder("IrmaContinueWatchingEntityTreatment").interfaces(
    listOf(
      CommandValue.CompositeMetrics.diff(),
      IrmaUnifiedEntityWrapper.set.CompositeMetrics(),
      Node.getMetric.set(),
      ZenvaDexWriteType.diff.putMetric()
    )
  ).build()

  fun type(): ObjectType = type

  object Accessors {
    fun type(): ObjectType = ContinueWatchingEntityTreatmentType.type()
  }
}

/*
 * Builds the Apollo ObjectType IrmaAndroidPreQuerySearchEntityTreatment with four interfaces and
 * returns that one instance from both accessors.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

object SearchEntityTreatmentType {
  /**
   * Uses the same four interface accessors as the continue-watching treatment type, in the same
   * order.
   */
  private val type: ObjectType = ObjectType.Builder("IrmaAndroidPreQuerySearchEntityTreatment").interfaces(
    listOf(
      CommandValue.CompositeMetrics.diff(),
      IrmaUnifiedEntityWrapper.set.CompositeMetrics(),
      Node.getMetric.set(),
      ZenvaDexWriteType.diff.putMetric()
    )
  ).build()

  fun type(): ObjectType = type

  object Accessors {
    fun type(): ObjectType = SearchEntityTreatmentType.type()
  }
}

/*
 * Describes the GraphQL object type IrmaAwardsBillboardEntityTreatment. One ObjectType is built
 * when the companion object initialises, and type() returns it; Reference.type() forwards to that
 * same call.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class IrmaAwardsBillboardEntityTreatment(
) {
  class Reference(
  ) {
    fun type(): ObjectType = IrmaAwardsBillboardEntityTreatment.type()}

  companion object {
    val reference: Reference = Reference()

    /**
     * Five interfaces: the four used by IrmaBannerWithTrailerEntityTreatment plus
     * NotificationSource.set.set().
     */
    private val type: ObjectType = ObjectType.Builder("IrmaAwardsBillboardEntityTreatment").interfaces(listOf(CommandValue.CompositeMetrics.diff(), IrmaUnifiedEntityWrapper.set.CompositeMetrics(), Node.getMetric.set(), ZenvaDexWriteType.diff.putMetric(), NotificationSource.set.set())
      ).build()

    fun type(): ObjectType = type
  }
}

/*
 * Describes the GraphQL object type IrmaBannerWithTrailerEntityTreatment as a single ObjectType,
 * built when the companion initialises; type() returns it, and reference.type() forwards to it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class IrmaBannerWithTrailerEntityTreatment(
) {
  class Reference(
  ) {
    fun type(): ObjectType = IrmaBannerWithTrailerEntityTreatment.type()}

  companion object {
    val reference: Reference = Reference()

    /**
     * The interface list repeats the first four entries of IrmaAwardsBillboardEntityTreatment.
     */
    private val type: ObjectType = ObjectType.Builder("IrmaBannerWithTrailerEntityTreatment").interfaces(listOf(CommandValue.CompositeMetrics.diff(), IrmaUnifiedEntityWrapper.set.CompositeMetrics(), Node.getMetric.set(), ZenvaDexWriteType.diff.putMetric())
      ).build()

    fun type(): ObjectType = type
  }
}

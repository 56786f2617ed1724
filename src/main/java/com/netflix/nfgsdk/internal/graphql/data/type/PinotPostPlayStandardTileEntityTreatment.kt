/*
 * Describes the GraphQL object type PinotPostPlayStandardTileEntityTreatment as one ObjectType,
 * built when the companion initialises and returned by type() and reference.type().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotPostPlayStandardTileEntityTreatment(
) {
  class Reference(
  ) {
    fun type(): ObjectType = PinotPostPlayStandardTileEntityTreatment.type()}

  companion object {
    val reference: Reference = Reference()

    /**
     * Declares two interfaces, the same as PinotPostPlayStandardTitleArtEntityTreatment.
     */
    private val type: ObjectType = ObjectType.Builder("PinotPostPlayStandardTileEntityTreatment").interfaces(listOf(ZenvaDexWriteType.diff.putMetric(), ShareModalConfig.putMetric.CompositeMetrics())
      ).build()

    fun type(): ObjectType = type
  }
}

/*
 * Describes the GraphQL object type PinotPostPlayStandardTitleArtEntityTreatment. A single
 * ObjectType is built in the companion object and returned by type(), directly or via the shared
 * reference.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotPostPlayStandardTitleArtEntityTreatment(
) {
  class Reference(
  ) {
    fun type(): ObjectType = PinotPostPlayStandardTitleArtEntityTreatment.type()}

  companion object {
    val reference: Reference = Reference()

    /**
     * Declares two interface types, in the order listed.
     */
    private val type: ObjectType = ObjectType.Builder("PinotPostPlayStandardTitleArtEntityTreatment").interfaces(listOf(ZenvaDexWriteType.diff.putMetric(), ShareModalConfig.putMetric.CompositeMetrics())
      ).build()

    fun type(): ObjectType = type
  }
}

/*
 * Describes the GraphQL object type PinotPostPlayStandardTeaserEntityTreatment. The companion
 * object builds one ObjectType at initialisation; type() returns it, and Reference.type() forwards
 * to it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotPostPlayStandardTeaserEntityTreatment(
) {
  class Reference(
  ) {
    fun type(): ObjectType = PinotPostPlayStandardTeaserEntityTreatment.type()}

  companion object {
    val reference: Reference = Reference()

    /**
     * The three interfaces include the two also used by the tile and title-art treatments.
     */
    private val type: ObjectType = ObjectType.Builder("PinotPostPlayStandardTeaserEntityTreatment").interfaces(listOf(ZenvaDexWriteType.diff.putMetric(), NotificationSource.set.set(), ShareModalConfig.putMetric.CompositeMetrics())
      ).build()

    fun type(): ObjectType = type
  }
}

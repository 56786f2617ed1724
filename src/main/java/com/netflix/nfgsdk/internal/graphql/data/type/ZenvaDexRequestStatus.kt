/*
 * Builds an Apollo interface descriptor that extends four other interfaces, each read from its own
 * companion at initialization; interfaceType() and diff() return the same object.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

class ZenvaDexRequestStatus {
  companion object diff {
      private val interfaceValue: InterfaceType =
          InterfaceType.Builder("PinotBaseBillboardEntityTreatment").interfaces(
          listOf(
          ZenvaDexWriteType.interfaceType(),NotificationSource.set.set(),
				LocationCompanion.putMetric.diff(),ShareModalConfig.putMetric.CompositeMetrics()
          )
          ).build()

    fun interfaceType(): InterfaceType = interfaceValue
    fun diff(): InterfaceType = interfaceValue
  }
}

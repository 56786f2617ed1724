/*
 * Object type metadata listing two interfaces, the same pair PinotTextCardEntityTreatment
 * declares, built once in the companion.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotTallPanelEntityTreatment {
  companion object {
    val type: ObjectType = ObjectType.Builder("PinotTallPanelEntityTreatment")
      .interfaces(listOf(ZenvaDexWriteType.diff.putMetric(), ShareModalConfig.putMetric.CompositeMetrics()))
      .build()
  }
}

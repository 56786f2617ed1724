/*
 * Object type metadata listing two interfaces, the same pair PinotTallPanelEntityTreatment
 * declares, built once in the companion.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotTextCardEntityTreatment {
  companion object {
    val type: ObjectType = ObjectType.Builder("PinotTextCardEntityTreatment")
      .interfaces(listOf(ZenvaDexWriteType.diff.putMetric(), ShareModalConfig.putMetric.CompositeMetrics()))
      .build()
  }
}

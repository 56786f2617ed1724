/*
 * Object type metadata with three interfaces; its first and third entries match the two that the
 * tall panel and text card treatments list.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotStandardCategoricalChipEntityTreatment {
  companion object {
    val type: ObjectType = ObjectType.Builder("PinotStandardCategoricalChipEntityTreatment")
      .interfaces(listOf(ZenvaDexWriteType.diff.putMetric(), PinotNestingSectionContainer.set.diff(),
          ShareModalConfig.putMetric.CompositeMetrics()))
      .build()
  }
}

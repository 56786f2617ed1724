/*
 * Schema descriptor for PinotRankedAppIconEntityTreatment with the same two interfaces as the
 * standard channel treatment; built once.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotRankedAppIconEntityTreatment {
  companion object {
    private val value: ObjectType = ObjectType.Builder("PinotRankedAppIconEntityTreatment").interfaces(listOf(ZenvaDexWriteType.diff.putMetric(), ShareModalConfig.putMetric.CompositeMetrics())).build()

    fun type() = value
  }
}

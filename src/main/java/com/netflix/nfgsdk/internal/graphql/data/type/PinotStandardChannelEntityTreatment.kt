/*
 * Schema descriptor for PinotStandardChannelEntityTreatment with two interfaces; the companion
 * builds it once and type() returns it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotStandardChannelEntityTreatment {
  companion object {
    private val value: ObjectType = ObjectType.Builder("PinotStandardChannelEntityTreatment").interfaces(listOf(ZenvaDexWriteType.diff.putMetric(), ShareModalConfig.putMetric.CompositeMetrics())).build()

    fun type() = value
  }
}

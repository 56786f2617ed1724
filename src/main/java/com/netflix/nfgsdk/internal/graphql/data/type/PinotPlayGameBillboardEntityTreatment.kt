/*
 * Descriptor for PinotPlayGameBillboardEntityTreatment, declaring the same three interfaces as
 * PinotStandardCardEntityTreatment; the companion builds it once and type() returns it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotPlayGameBillboardEntityTreatment {
  companion object {
    private val value: ObjectType = ObjectType.Builder("PinotPlayGameBillboardEntityTreatment").interfaces(listOf(ZenvaDexWriteType.diff.putMetric(), NotificationSource.set.set(), ShareModalConfig.putMetric.CompositeMetrics())).build()

    fun type() = value
  }
}

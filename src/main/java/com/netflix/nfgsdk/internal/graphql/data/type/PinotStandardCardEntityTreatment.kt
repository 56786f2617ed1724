/*
 * Apollo descriptor for PinotStandardCardEntityTreatment, built once in the companion with three
 * interfaces and returned unchanged by type().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotStandardCardEntityTreatment {
  companion object {
    private val value: ObjectType = ObjectType.Builder("PinotStandardCardEntityTreatment").interfaces(listOf(ZenvaDexWriteType.diff.putMetric(), NotificationSource.set.set(), ShareModalConfig.putMetric.CompositeMetrics())).build()

    fun type() = value
  }
}

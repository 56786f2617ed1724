/*
 * Schema descriptor for the PinotCreatorHomeEntityTreatment object type, built once with three
 * interfaces; type() returns the same instance on every call.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotCreatorHomeEntityTreatment {
  companion object {
    private val value: ObjectType = ObjectType.Builder("PinotCreatorHomeEntityTreatment").interfaces(listOf(Node.getMetric.set(), ZenvaDexWriteType.diff.putMetric(), ShareModalConfig.putMetric.CompositeMetrics())).build()

    fun type() = value
  }
}

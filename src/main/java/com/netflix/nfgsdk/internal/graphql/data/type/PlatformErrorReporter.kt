/*
 * Builds an object-type descriptor that implements four interfaces, each fetched from another
 * type's companion. CompositeMetrics() returns this descriptor, as does the type field.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PlatformErrorReporter {
  companion object putMetric {
    fun CompositeMetrics(): ObjectType = type
    val type: ObjectType = ObjectType.Builder("IrmaBoxShotWithRankEntityTreatment").interfaces(listOf(
        CommandValue.CompositeMetrics.diff(), IrmaUnifiedEntityWrapper.set.CompositeMetrics(),
        Node.getMetric.set(), ZenvaDexWriteType.diff.putMetric())).build()
  }
}

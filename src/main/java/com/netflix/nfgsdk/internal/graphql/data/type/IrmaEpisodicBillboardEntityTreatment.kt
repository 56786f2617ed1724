/*
 * Descriptor for IrmaEpisodicBillboardEntityTreatment, which has the same four interfaces as the
 * app icon treatment plus one more; it is built once in the companion.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class IrmaEpisodicBillboardEntityTreatment {
  companion object {
    private val value: ObjectType = ObjectType.Builder("IrmaEpisodicBillboardEntityTreatment").interfaces(listOf(CommandValue.CompositeMetrics.diff(), IrmaUnifiedEntityWrapper.set.CompositeMetrics(), Node.getMetric.set(), ZenvaDexWriteType.diff.putMetric(), NotificationSource.set.set())).build()

    fun type() = value
  }
}

/*
 * Apollo descriptor for the IrmaAppIconBillboardEntityTreatment object type; the companion builds
 * it once with four interfaces, and each type() call returns that instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class IrmaAppIconBillboardEntityTreatment {
  companion object {
    private val value: ObjectType = ObjectType.Builder("IrmaAppIconBillboardEntityTreatment").interfaces(listOf(CommandValue.CompositeMetrics.diff(), IrmaUnifiedEntityWrapper.set.CompositeMetrics(), Node.getMetric.set(), ZenvaDexWriteType.diff.putMetric())).build()

    fun type() = value
  }
}

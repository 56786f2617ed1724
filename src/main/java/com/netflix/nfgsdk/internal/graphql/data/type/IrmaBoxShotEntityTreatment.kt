/*
 * Builds GraphQL object type metadata that lists four implemented interfaces, one of them Node's
 * interface type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class IrmaBoxShotEntityTreatment {
  companion object {
    val type: ObjectType = ObjectType.Builder("IrmaBoxShotEntityTreatment")
      .interfaces(listOf(CommandValue.CompositeMetrics.diff(), IrmaUnifiedEntityWrapper.set.CompositeMetrics(), Node.type,
          ZenvaDexWriteType.diff.putMetric()))
      .build()
  }
}

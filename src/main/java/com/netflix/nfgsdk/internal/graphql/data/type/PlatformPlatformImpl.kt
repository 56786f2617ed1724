/*
 * Builds an object-type descriptor implementing three interfaces, each read from another type's
 * companion, and exposes it only through the type field.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PlatformPlatformImpl {
  companion object {
    val type: ObjectType = ObjectType.Builder("IrmaCreatorHomeSectionTreatment").interfaces(listOf(
        CommandValue.CompositeMetrics.diff(), Node.getMetric.set(),
        ZenvaDexWriteType.diff.putMetric())).build()
  }
}

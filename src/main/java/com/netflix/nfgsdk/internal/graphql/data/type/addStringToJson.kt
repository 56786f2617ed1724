/*
 * Builds one ObjectType named "IrmaStandardBoxshotEntityTreatment" from four interface types taken
 * from other companions, which are initialized first if not yet used. putMetric returns that
 * single shared instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class addStringToJson {
  companion object set {
    private val type: ObjectType = ObjectType.Builder("IrmaStandardBoxshotEntityTreatment")
        .interfaces(listOf(CommandValue.CompositeMetrics.diff(),
        IrmaUnifiedEntityWrapper.set.CompositeMetrics(),
        Node.getMetric.set(),
        ZenvaDexWriteType.diff.putMetric())
        )
        .build()

    fun putMetric(): ObjectType {
      return type
    }
  }
}

package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class addStringToJson {
  companion object set {
    /**
     * The built type keeps these interfaces in the order listed here.
     */
    private val type: ObjectType = ObjectType.Builder("IrmaStandardBoxshotEntityTreatment")
        .interfaces(listOf(CommandValue.CompositeMetrics.diff(),
        addJsonSerializerToJson.set.CompositeMetrics(),
        getParentView.getMetric.set(),
        ZenvaDexWriteType.diff.putMetric())
        )
        .build()

    fun putMetric(): ObjectType {
      return type
    }
  }
}

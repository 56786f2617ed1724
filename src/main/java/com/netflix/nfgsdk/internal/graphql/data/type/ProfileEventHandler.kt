/*
 * Builds "PinotRankedBoxshotEntityTreatment" as an Apollo object type with five interface
 * descriptors, once, on first access.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public object ProfileEventHandler {
  /**
   * Evaluating this list initializes each referenced type first, so their descriptors exist before
   * build() runs.
   */
  private val type: ObjectType = ObjectType.Builder("PinotRankedBoxshotEntityTreatment")
      .interfaces(listOf(ZenvaDexWriteType.diff.putMetric(),
        PlayerStatus.set.CompositeMetrics(), checkDependencies.set.getMetric(),
        LocationCompanion.putMetric.diff(), ShareModalConfig.putMetric.CompositeMetrics()))
      .build()

  public fun objectType(): ObjectType = type

  public object Accessor {
    public fun objectType(): ObjectType = ProfileEventHandler.objectType()
  }

  object putMetric {
    fun CompositeMetrics(): ObjectType = ProfileEventHandler.type
  }
}

/*
 * Builds one Apollo object-type descriptor that implements four interfaces pulled from other
 * companions; getMetric() and objectType() return the same instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

import kotlin.collections.listOf

class CpuFrequencyMetricsCollector {
  companion object getMetric {
      fun getMetric(): ObjectType = objectValue
      /**
       * Shares three of its four interfaces with ZenvaDexRequestStatus, with
       * checkDependencies.set.getMetric() in place of LocationCompanion.putMetric.diff().
       */
      private val objectValue: ObjectType = ObjectType.Builder("AB74427_PinotVerticalClipCardEntityTreatment")
          .interfaces(listOf(
              ZenvaDexWriteType.interfaceType(),
              NotificationSource.set.set(),
              checkDependencies.set.getMetric(),
              ShareModalConfig.putMetric.CompositeMetrics()
          ))
          .build()

    /**
     * Calling either accessor initializes the companion, which in turn initializes each companion
     * named in the interfaces list.
     */
    fun objectType(): ObjectType = objectValue
  }
}

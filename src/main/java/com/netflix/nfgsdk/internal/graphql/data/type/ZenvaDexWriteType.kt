/*
 * Holds one parentless Apollo interface descriptor created on first companion access;
 * interfaceType() and putMetric() return the same instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

class ZenvaDexWriteType {
  companion object diff {
      /**
       * Parent interface of ZenvaDexRequestStatus, ContextType and CpuFrequencyMetricsCollector.
       */
      private val interfaceValue: InterfaceType = InterfaceType.Builder("PinotBaseEntityTreatment").build()

    fun interfaceType(): InterfaceType = interfaceValue
    fun putMetric(): InterfaceType = interfaceValue
  }
}

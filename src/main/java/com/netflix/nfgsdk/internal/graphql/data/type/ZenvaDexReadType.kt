/*
 * Holds one Apollo interface descriptor with no parents; interfaceType() and putMetric() return
 * that same instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

class ZenvaDexReadType {
  companion object set {
      private val interfaceValue: InterfaceType = InterfaceType.Builder("PinotBaseSection").build()

    fun interfaceType(): InterfaceType = interfaceValue
    fun putMetric(): InterfaceType = interfaceValue
  }
}

/*
 * Holds one Apollo interface descriptor, built once when the companion initializes;
 * interfaceType() and diff() return the same instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

class CommandValue {
  companion object CompositeMetrics {
      private val interfaceValue: InterfaceType = InterfaceType.Builder("IrmaEntityTreatment").build()

    fun interfaceType(): InterfaceType = interfaceValue
    fun diff(): InterfaceType = interfaceValue
  }
}

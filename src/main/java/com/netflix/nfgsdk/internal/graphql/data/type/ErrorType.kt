/*
 * Publishes one Apollo interface-type descriptor through a companion named set, which other type
 * descriptors reference directly.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

class ErrorType {
  companion object set {
    val interfaceType: InterfaceType = InterfaceType.Builder("PinotBaseSectionTreatment").build()
    /**
     * Returns the same cached instance that interfaceType holds.
     */
    fun putMetric(): InterfaceType = interfaceType
  }
}

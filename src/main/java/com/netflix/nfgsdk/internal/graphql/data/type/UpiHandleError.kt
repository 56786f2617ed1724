/*
 * Holds the compiled GraphQL interface type UPIHandleError, built once in the companion named set.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

class UpiHandleError {
  companion object set {
    private val errorType: InterfaceType = InterfaceType.Builder("UPIHandleError").build()

    /**
     * typeDefinition() and getMetric() return the same errorType instance.
     */
    fun typeDefinition(): InterfaceType = errorType
    fun getMetric(): InterfaceType = errorType
  }
}

/*
 * Declares the Node interface type, and set() returns the same instance that is held in type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

class Node {
  companion object getMetric {
    val type: InterfaceType = InterfaceType.Builder("Node").build()
    fun set(): InterfaceType = type
  }
}

/*
 * Holds one GraphQL interface type descriptor, created when the companion initialises;
 * CompositeMetrics returns that same instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

class PlayerStatus {
  companion object set {
    val type: InterfaceType = InterfaceType.Builder(name = "PinotCalloutsEntityContainer").build()
    fun CompositeMetrics(): InterfaceType = type
  }
}

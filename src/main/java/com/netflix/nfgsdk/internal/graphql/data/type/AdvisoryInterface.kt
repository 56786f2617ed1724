/*
 * Builds the Apollo InterfaceType named Advisory once and shares it, so type(), set.diff() and
 * Accessors.type() all return the same instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

object AdvisoryInterface {
  private val type: InterfaceType = InterfaceType.Builder("Advisory").build()

  fun type(): InterfaceType = type

  object set {
    fun diff(): InterfaceType = AdvisoryInterface.type()
  }

  object Accessors {
    fun type(): InterfaceType = AdvisoryInterface.type()
  }
}

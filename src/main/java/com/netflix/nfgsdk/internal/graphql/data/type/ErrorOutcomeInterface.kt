/*
 * Holds the ErrorOutcome interface descriptor; type() and the nested getMetric() both return this
 * same instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

object ErrorOutcomeInterface {
  private val interfaceType: InterfaceType = InterfaceType.Builder("ErrorOutcome").build()

  fun type(): InterfaceType = interfaceType

  object getMetric {
    fun getMetric(): InterfaceType = interfaceType
  }
}

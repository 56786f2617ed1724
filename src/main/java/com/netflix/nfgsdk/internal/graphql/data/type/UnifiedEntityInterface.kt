/*
 * Builds the Apollo InterfaceType UnifiedEntity and a params argument definition once, at object
 * initialization. CompositeMetrics.getMetric() and Accessors.type() both return the same interface
 * instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.InterfaceType

object UnifiedEntityInterface {
  /**
   * Public val with no getter, so callers read the definition directly instead of through a
   * method.
   */
  val paramsArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(
    "params"
  ).build()

  private val type: InterfaceType = InterfaceType.Builder("UnifiedEntity").build()

  fun type(): InterfaceType = type

  object CompositeMetrics {
    fun getMetric(): InterfaceType = UnifiedEntityInterface.type()
  }

  object Accessors {
    fun type(): InterfaceType = UnifiedEntityInterface.type()
  }
}

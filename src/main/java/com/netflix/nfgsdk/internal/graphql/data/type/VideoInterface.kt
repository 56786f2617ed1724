/*
 * Builds the Apollo InterfaceType Video, which extends three other interfaces, and a params
 * argument definition, both once at initialization. The top-level getters return them, and
 * Accessors delegates to those getters, so both routes give identical instances.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.InterfaceType

object VideoInterface {
  private val paramsDef: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(
    "params"
  ).build()

  /**
   * UnifiedEntity is reached through its Accessors, so first use here initializes that object,
   * whose own params definition is a separate instance.
   */
  private val type: InterfaceType = InterfaceType.Builder("Video").interfaces(
    listOf(
      SharingApi.diff.getMetric(),
      PresenceInfoResult.getMetric.set(),
      UnifiedEntityInterface.Accessors.type()
    )
  ).build()

  fun type(): InterfaceType = type

  fun paramsArgument(): CompiledArgumentDefinition = paramsDef

  object Accessors {
    fun type(): InterfaceType = VideoInterface.type()

    fun paramsArgument(): CompiledArgumentDefinition = VideoInterface.paramsArgument()
  }
}

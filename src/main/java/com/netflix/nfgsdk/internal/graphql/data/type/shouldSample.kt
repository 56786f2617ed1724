/*
 * Declares GraphQL argument definitions by name, plus the Game object type, all built once when
 * the companion initializes. params and context are each built twice, as separate instances with
 * the same name.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

class shouldSample {
  companion object {
    val params: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("params").build()

    val paramsAlt: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("params").build()

    val context: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("context").build()

    val contextAlt: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("context").build()

    val taglineRequest: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("taglineRequest").build()

    /**
     * Game takes five interfaces from other companions in this package, so those companions
     * initialize when this one does.
     */
    val game: ObjectType = ObjectType.Builder("Game").interfaces(listOf(ExtLogger.getMetric(), Node.getMetric.set(),
        Navigate.putMetric(), PresenceInfoResult.getMetric.set(), UnifiedEntityInterface.CompositeMetrics.getMetric())).build()
  }
}

/*
 * Creates the ObjectType for PinotEpisodicPodcastEntityTreatment once, listing five interfaces
 * pulled from other types' companions in the order shown. type() returns that single instance to
 * every caller.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

@Suppress("NAME_SHADOWING", "UNUSED_VARIABLE", "ClassName")
class PinotEpisodicPodcastEntityTreatment {
  companion object {
    private val type: ObjectType = ObjectType.Builder("PinotEpisodicPodcastEntityTreatment")
        .interfaces(listOf(OpenView.putMetric.getMetric(), PlayerStatus.set.CompositeMetrics(),
            checkDependencies.set.getMetric(), LocationCompanion.putMetric.diff(),
            ShareModalConfig.putMetric.CompositeMetrics())).build()

    fun type(): ObjectType {
      return type
    }
  }
}

/*
 * Builds the object type PinotNavigateToEpisodesPageAction once, with three interfaces; set, in
 * the companion also named set, returns that same instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class showNetflixAccessUIIfNecessary {
  companion object set {
    fun set(): ObjectType = type
    val type: ObjectType = ObjectType.Builder("PinotNavigateToEpisodesPageAction").interfaces(listOf(AppStateType.getMetric(),
        Trackable.getMetric(), SubmitStatRecordResult.CompositeMetrics.getMetric())).build()
  }
}

/*
 * Builds the PinotNestedCarouselSection object type once, with three interfaces including one from
 * Node, and returns the same instance from every type() call.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotNestedCarouselSectionType {
  companion object {
    private val objectType: ObjectType = ObjectType.Builder("PinotNestedCarouselSection")
        .interfaces(listOf(Node.getMetric.set(), ZenvaDexReadType.set.putMetric(),
            getApplicationVersion.putMetric.set()))
        .build()

    fun type(): ObjectType = objectType
  }
}

/*
 * Declares, in the companion, three Apollo argument definitions (sectionVersion, first, after)
 * with no settings beyond their names, plus the ObjectType PinotCarouselSection with three
 * interfaces. getMetric hands out that object type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

class ErrorCodesGuestMode {
  companion object putMetric {
    /**
     * Reads carouselSection when it is called rather than when it is declared, so the property
     * declared further down is already initialized by the time it is read.
     */
    fun getMetric(): ObjectType = carouselSection
    val sectionVersion: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("sectionVersion")
        .build()

    val first: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("first")
        .build()

    val after: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("after")
        .build()

    /**
     * Implements the three interfaces listed here, in this order.
     */
    val carouselSection: ObjectType = ObjectType.Builder("PinotCarouselSection")
        .interfaces(listOf(
            Node.getMetric.set(),
            ZenvaDexReadType.set.putMetric(),
            getApplicationVersion.putMetric.set())
        ).build()
  }
}

/*
 * Holds the GraphQL interface type PinotMessagingBaseSectionTreatment, built once on first
 * companion access; other object types list it among their implemented interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

class FirstTimeUserExperienceComplete {
  companion object CompositeMetrics {
    private val interfaceType: InterfaceType = InterfaceType.Builder("PinotMessagingBaseSectionTreatment")
        .build()

    fun getMetric(): InterfaceType = interfaceType
  }
}

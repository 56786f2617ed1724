/*
 * GraphQL object type metadata that names two implemented interfaces; its interface list is built
 * once, when the companion initializes.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotMessagingSubjectLineSectionTreatment {
  companion object {
    val type: ObjectType = ObjectType.Builder("PinotMessagingSubjectLineSectionTreatment")
      .interfaces(listOf(ErrorType.set.putMetric(), FirstTimeUserExperienceComplete.CompositeMetrics.getMetric()))
      .build()
  }
}

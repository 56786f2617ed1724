/*
 * Builds the object type PinotMessagingFooterSectionTreatment, which implements the same two
 * interfaces as the collection-button treatment, including PinotMessagingBaseSectionTreatment;
 * diff() returns the single built instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class FirstTimeUserExperienceStepComplete {
  companion object putMetric {
    private val stepCompleteType: ObjectType =
        ObjectType.Builder("PinotMessagingFooterSectionTreatment")
            .interfaces(listOf(ErrorType.set.putMetric(),
                FirstTimeUserExperienceComplete.getMetric()))
            .build()

    fun diff(): ObjectType = stepCompleteType
  }
}

/*
 * Declares the object type PinotMessagingContentBlockSectionTreatment for Apollo with two
 * interfaces, the same pair used by the default-button and header section treatments.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * A Pinot section of the ContentBlock type.
 */
public class PinotMessagingContentBlockSectionTreatment {
  public companion object {
    public val type: ObjectType =
        ObjectType.Builder("PinotMessagingContentBlockSectionTreatment")
            .interfaces(listOf(ErrorType.set.putMetric(),
                FirstTimeUserExperienceComplete.CompositeMetrics.getMetric()))
            .build()
  }
}

/*
 * Declares the object type PinotMessagingHeaderSectionTreatment for Apollo with the interface pair
 * shared by the other messaging section treatments, built once in the companion.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * A Pinot section of the Header type.
 */
public class PinotMessagingHeaderSectionTreatment {
  public companion object {
    public val type: ObjectType =
        ObjectType.Builder("PinotMessagingHeaderSectionTreatment")
            .interfaces(listOf(ErrorType.set.putMetric(),
                FirstTimeUserExperienceComplete.CompositeMetrics.getMetric()))
            .build()
  }
}

/*
 * Declares the object type PinotMessagingDefaultButtonSectionTreatment for Apollo; it implements
 * the same two interfaces as the content-block and header section treatments.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class PinotMessagingDefaultButtonSectionTreatment {
  public companion object {
    public val type: ObjectType =
        ObjectType.Builder("PinotMessagingDefaultButtonSectionTreatment")
            .interfaces(listOf(ErrorType.set.putMetric(),
                FirstTimeUserExperienceComplete.CompositeMetrics.getMetric()))
            .build()
  }
}

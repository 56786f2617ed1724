/*
 * Describes the GraphQL object type PinotMessagingTitleRowSectionTreatment for Apollo,
 * implementing two interfaces taken from ErrorType and FirstTimeUserExperienceComplete.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class TelemetryApi {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("PinotMessagingTitleRowSectionTreatment")
        .interfaces(listOf(ErrorType.interfaceType,
        FirstTimeUserExperienceComplete.getMetric())).build()
  }
}

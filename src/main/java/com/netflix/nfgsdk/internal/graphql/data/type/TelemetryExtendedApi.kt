/*
 * Describes the GraphQL object type PinotMultiColumnWithChevronSectionTreatment for Apollo,
 * implementing the single interface taken from ErrorType.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class TelemetryExtendedApi {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("PinotMultiColumnWithChevronSectionTreatment")
        .interfaces(listOf(ErrorType.interfaceType)).build()
  }
}

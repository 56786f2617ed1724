/*
 * Declares a GraphQL object type, named by the string below, whose only declared interface is the
 * one held in ErrorType.interfaceType.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class CpuMetricsCollectorInitializer {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("ab67034_PinotVerticalClipFanSectionTreatment").
        interfaces(listOf(ErrorType.interfaceType)).build()
  }
}

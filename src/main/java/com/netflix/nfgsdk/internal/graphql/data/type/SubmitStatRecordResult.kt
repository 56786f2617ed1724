/*
 * Describes the GraphQL interface type PinotUnifiedEntityAction for Apollo, with no
 * super-interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

public class SubmitStatRecordResult {
  public companion object CompositeMetrics {
    public val type: InterfaceType = InterfaceType.Builder("PinotUnifiedEntityAction").build()
    /**
     * Returns the same interface descriptor held in type.
     */
    fun getMetric(): InterfaceType = type
  }
}

/*
 * Declares the object type UPIHandleModerationError for Apollo, one of the four members of
 * UPISetHandleOutcome, with the same two interfaces as its sibling UPIHandle types.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class UPIHandleModerationError {
  public companion object {
    public val type: ObjectType =
        ObjectType.Builder("UPIHandleModerationError")
            .interfaces(listOf(ErrorOutcomeInterface.getMetric.getMetric(),
                UpiHandleError.set.getMetric()))
            .build()
  }
}

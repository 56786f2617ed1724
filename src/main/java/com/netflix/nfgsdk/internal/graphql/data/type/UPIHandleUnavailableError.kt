/*
 * Declares the object type UPIHandleUnavailableError for Apollo, one of the four members of
 * UPISetHandleOutcome, with the same two interfaces as its sibling UPIHandle types.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class UPIHandleUnavailableError {
  public companion object {
    public val type: ObjectType =
        ObjectType.Builder("UPIHandleUnavailableError")
            .interfaces(listOf(ErrorOutcomeInterface.getMetric.getMetric(),
                UpiHandleError.set.getMetric()))
            .build()
  }
}

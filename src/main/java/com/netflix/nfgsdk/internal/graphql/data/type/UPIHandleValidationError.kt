/*
 * Declares the object type UPIHandleValidationError for Apollo, one of the four members of
 * UPISetHandleOutcome, with the same two interfaces as its sibling UPIHandle types.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class UPIHandleValidationError {
  public companion object {
    public val type: ObjectType =
        ObjectType.Builder("UPIHandleValidationError")
            .interfaces(listOf(ErrorOutcomeInterface.getMetric.getMetric(),
                UpiHandleError.set.getMetric()))
            .build()
  }
}

/*
 * Declares the union UPISetHandleOutcome for Apollo, whose value is one of four object types:
 * UPISetHandleSuccess or one of three UPIHandle error types.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

public class UPISetHandleOutcome {
  public companion object {
    public val type: UnionType =
        UnionType("UPISetHandleOutcome", UPISetHandleSuccess.type, UPIHandleModerationError.type,
            UPIHandleUnavailableError.type, UPIHandleValidationError.type)
  }
}

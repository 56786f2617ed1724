/*
 * Declares UPISetHandleSuccess for Apollo as an object type with no interfaces; it is a member of
 * UPISetHandleOutcome.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class UPISetHandleSuccess {
  public companion object {
    public val type: ObjectType =
        ObjectType.Builder("UPISetHandleSuccess")
            .build()
  }
}

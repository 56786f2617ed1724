/*
 * Describes a GraphQL object type that implements four interfaces, gathered from other type
 * holders in this package.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class DataAccessEvent {
  public companion object diff {
    /**
     * set returns the same instance as type, so no second descriptor is built.
     */
    fun set(): ObjectType = type
    public val type: ObjectType = ObjectType.Builder("IrmaTrailerWithAppIconEntityTreatment").
        interfaces(listOf(CommandValue.interfaceType(), IrmaUnifiedEntityWrapper.type, Node.type,
        ZenvaDexWriteType.interfaceType())).build()
  }
}

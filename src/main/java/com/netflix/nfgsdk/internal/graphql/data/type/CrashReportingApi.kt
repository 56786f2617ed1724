/*
 * Describes a GraphQL object type that implements six interfaces, each drawn from another type
 * holder in this package.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class CrashReportingApi {
  public companion object diff {
    /**
     * CompositeMetrics returns the same instance as type rather than building a new descriptor.
     */
    fun CompositeMetrics(): ObjectType = type
    public val type: ObjectType = ObjectType.Builder("PinotGamesEducationBillboardEntityTreatment").
        interfaces(listOf(ZenvaDexRequestStatus.interfaceType(), ZenvaDexWriteType.interfaceType(),
        NotificationSource.type(), PlayerStatus.type, LocationCompanion.type, ShareModalConfig.type)).build()
  }
}

/*
 * Holds the Apollo descriptor of a GraphQL object type: its schema name plus five implemented
 * interfaces, each taken from another type's companion accessor.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class LeaderboardOptionCompanion {
  public companion object diff {
    /**
     * Returns the stored type descriptor.
     */
    fun CompositeMetrics(): ObjectType = type
    public val type: ObjectType = ObjectType.Builder("PinotStandardEducationBillboardEntityTreatment")
        .interfaces(listOf(
          ZenvaDexRequestStatus.diff.diff(),
          ZenvaDexWriteType.diff.putMetric(),
          NotificationSource.set.set(),
          LocationCompanion.putMetric.diff(),
          ShareModalConfig.putMetric.CompositeMetrics()
        ))
        .build()
  }
}

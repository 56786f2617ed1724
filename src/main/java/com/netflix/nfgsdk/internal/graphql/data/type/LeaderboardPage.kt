/*
 * Holds the Apollo descriptor of a GraphQL object type with four interfaces, the
 * LeaderboardOptionCompanion list without the ZenvaDexRequestStatus entry.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class LeaderboardPage {
  public companion object diff {
    /**
     * Returns the stored type descriptor.
     */
    fun putMetric(): ObjectType = type
    public val type: ObjectType = ObjectType.Builder("PinotStandardDestinationEntityTreatment")
        .interfaces(listOf(
          ZenvaDexWriteType.diff.putMetric(),
          NotificationSource.set.set(),
          LocationCompanion.putMetric.diff(),
          ShareModalConfig.putMetric.CompositeMetrics()
        ))
        .build()
  }
}

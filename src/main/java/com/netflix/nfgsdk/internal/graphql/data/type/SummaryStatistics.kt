/*
 * Describes the GraphQL object type NGPAchievement_MarkAsReadSuccess for Apollo, with no
 * interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class SummaryStatistics {
  public companion object getMetric {
    /**
     * Returns the shared type instance.
     */
    fun set(): ObjectType = type
    public val type: ObjectType = ObjectType.Builder("NGPAchievement_MarkAsReadSuccess").build()
  }
}

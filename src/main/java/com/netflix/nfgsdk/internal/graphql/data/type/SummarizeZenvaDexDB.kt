/*
 * Describes the GraphQL union NGPPlayer_AcknowledgeEnforcementOutcome, whose value is one of two
 * member object types.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

public class SummarizeZenvaDexDB {
  public companion object {
    public val type: UnionType =
        UnionType("NGPPlayer_AcknowledgeEnforcementOutcome", AchievementDelayedDelivery.type,
        AchievementError.type)
  }
}

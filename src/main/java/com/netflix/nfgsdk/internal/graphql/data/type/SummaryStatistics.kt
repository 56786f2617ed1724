package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class SummaryStatistics {
  public companion object {
    /**
     * Lists no interfaces, so interface fragments never select this object type.
     */
    public val type: ObjectType = ObjectType.Builder("NGPAchievement_MarkAsReadSuccess").build()
  }
}

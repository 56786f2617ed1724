/*
 * Declares the GraphQL union "NGPPlayer_ClaimGuestOutcome", whose five members are type
 * descriptors taken from other classes in this package.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class AchievementReadReceipt {
  companion object {
    /**
     * Reading each member's companion type here initialises that class when this companion first
     * loads.
     */
    val type: UnionType = UnionType("NGPPlayer_ClaimGuestOutcome", 
        com.netflix.nfgsdk.internal.graphql.data.type.AchievementNotificationSelected.type,
        com.netflix.nfgsdk.internal.graphql.data.type.ApiErrorMobile.type,
        com.netflix.nfgsdk.internal.graphql.data.type.AchievementSelected.type,
        com.netflix.nfgsdk.internal.graphql.data.type.AchievementEventEnd.type,
        com.netflix.nfgsdk.internal.graphql.data.type.AchievementEventStart.type)
  }
}

package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AchievementEventEnd {
  companion object putMetric {
    fun getMetric(): ObjectType = type
    /**
     * Object type NGPPlayer_MemberInfoMissing, a member of the NGPPlayer_ClaimGuestOutcome union.
     */
    val type: ObjectType = ObjectType.Builder("NGPPlayer_MemberInfoMissing").build()
  }
}

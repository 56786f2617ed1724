package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AchievementEventStart {
  companion object diff {
    fun getMetric(): ObjectType = type
    /**
     * Object type NGPPlayer_ClaimGuestError, a member of the NGPPlayer_ClaimGuestOutcome union.
     */
    val type: ObjectType = ObjectType.Builder("NGPPlayer_ClaimGuestError").build()
  }
}

/*
 * Defines the GraphQL union NGPPlayer_ProfileIconOutcome over two members:
 * AchievementShowNotification.type and the unavailable-icon error from AppStateChanged.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class AuthCheckFailed {


  companion object {
    private val nGPPlayerProfileIconOutcome: UnionType = UnionType("NGPPlayer_ProfileIconOutcome",
        AchievementShowNotification.type, AppStateChanged.errorType())

    fun outcomeType(): UnionType = nGPPlayerProfileIconOutcome
  }
}

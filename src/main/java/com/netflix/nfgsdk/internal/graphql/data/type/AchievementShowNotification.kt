/*
 * Exposes one Apollo ObjectType descriptor for the GraphQL object "NGPPlayer_ProfileIcon".
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AchievementShowNotification {
  companion object {
    val type: ObjectType = ObjectType.Builder("NGPPlayer_ProfileIcon").build()
  }
}

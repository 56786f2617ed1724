/*
 * Object type metadata declaring two interfaces, the same pair that
 * PinotNavigateToAchievementsAction declares, built once in the companion.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotNavigateToDeepLinkInsideAppAction {
  companion object {
    val type: ObjectType = ObjectType.Builder("PinotNavigateToDeepLinkInsideAppAction")
      .interfaces(listOf(AppStateType.set.getMetric(), Trackable.set.getMetric()))
      .build()
  }
}

/*
 * Describes the GraphQL union NGPAchievement_UnlockOutcome as an Apollo UnionType, built once in
 * the companion object and returned by type() and reference.type().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class NGPAchievement_UnlockOutcome(
) {
  class Reference(
  ) {
    fun type(): UnionType = NGPAchievement_UnlockOutcome.type()}

  companion object {
    val reference: Reference = Reference()

    /**
     * The union has three member types, given in this order.
     */
    private val type: UnionType = UnionType("NGPAchievement_UnlockOutcome", trackingInfo.set.set(), SampleEventArgs.objectType(), PushNotificationsRegistrationType.objectType())

    fun type(): UnionType = type
  }
}

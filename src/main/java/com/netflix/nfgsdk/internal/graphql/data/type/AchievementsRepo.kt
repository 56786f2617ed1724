/*
 * Builds the Apollo ObjectType for "PinotSmallBoxshotEntityTreatment" with four interfaces, all of
 * which also appear in the list AchievementStatus declares; putMetric() returns this instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AchievementsRepo {
  companion object putMetric {
    fun putMetric(): ObjectType = type
    val type: ObjectType = ObjectType.Builder("PinotSmallBoxshotEntityTreatment").interfaces(listOf(
        com.netflix.nfgsdk.internal.graphql.data.type.ZenvaDexWriteType.interfaceType(),
        com.netflix.nfgsdk.internal.graphql.data.type.PlayerStatus.type,
        com.netflix.nfgsdk.internal.graphql.data.type.checkDependencies.getMetric(),
        com.netflix.nfgsdk.internal.graphql.data.type.ShareModalConfig.type)).build()
  }
}

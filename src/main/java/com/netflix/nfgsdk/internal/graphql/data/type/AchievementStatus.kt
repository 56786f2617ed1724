/*
 * Builds the Apollo ObjectType for "PinotStandardBoxshotEntityTreatment" with six interface types
 * drawn from other classes here; getMetric() returns it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AchievementStatus {
  companion object putMetric {
    fun getMetric(): ObjectType = type
    /**
     * The interface list is built once, when this companion initialises, by calling or reading
     * each interface's accessor.
     */
    val type: ObjectType = ObjectType.Builder("PinotStandardBoxshotEntityTreatment").interfaces(listOf(
        com.netflix.nfgsdk.internal.graphql.data.type.OpenView.type(),
        com.netflix.nfgsdk.internal.graphql.data.type.ZenvaDexWriteType.interfaceType(),
        com.netflix.nfgsdk.internal.graphql.data.type.PlayerStatus.type,
        com.netflix.nfgsdk.internal.graphql.data.type.checkDependencies.getMetric(),
        com.netflix.nfgsdk.internal.graphql.data.type.LocationCompanion.type,
        com.netflix.nfgsdk.internal.graphql.data.type.ShareModalConfig.type)).build()
  }
}

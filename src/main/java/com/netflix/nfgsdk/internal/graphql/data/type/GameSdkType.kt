/*
 * Builds PinotBoxShotEntityTreatment, an object type implementing the same two interfaces as
 * GameConfigurationApi's character treatment; diff() returns it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class GameSdkType {
  companion object putMetric {
    private val sdkType: ObjectType = ObjectType.Builder("PinotBoxShotEntityTreatment")
        .interfaces(listOf(ZenvaDexWriteType.diff.putMetric(),
        ShareModalConfig.putMetric.CompositeMetrics()))
        .build()

    fun diff(): ObjectType = sdkType
  }
}

/*
 * Builds the object type PinotCharacterCircleEntityTreatment implementing two interfaces from
 * other companions, the same pair GameSdkType uses for PinotBoxShotEntityTreatment; getMetric()
 * returns it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class GameConfigurationApi {
  companion object getMetric {
    private val characterType: ObjectType = ObjectType.Builder("PinotCharacterCircleEntityTreatment")
        .interfaces(listOf(ZenvaDexWriteType.diff.putMetric(),
        ShareModalConfig.putMetric.CompositeMetrics()))
        .build()

    fun getMetric(): ObjectType = characterType
  }
}

/*
 * Declares the GraphQL object type PinotAwardsBillboardEntityTreatment, which implements six
 * interfaces gathered from other companions; set and billboardType return the one instance built
 * at companion initialization.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class BlockStatusAsync {


  companion object set {
    fun set(): ObjectType = pinotAwardsBillboardEntityTreatment
    private val pinotAwardsBillboardEntityTreatment: ObjectType =
        ObjectType.Builder("PinotAwardsBillboardEntityTreatment")
        .interfaces(listOf(ZenvaDexRequestStatus.interfaceType(),
                ZenvaDexWriteType.interfaceType(), NotificationSource.type(),
                checkDependencies.getMetric(), LocationCompanion.type,
                ShareModalConfig.type)) .build()

    fun billboardType(): ObjectType = pinotAwardsBillboardEntityTreatment
  }
}

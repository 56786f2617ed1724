package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class BlockStatusAsync {


  companion object {
    /**
     * Implements six interfaces in the order given; each accessor runs once, during this
     * companion's initialisation.
     */
    private val pinotAwardsBillboardEntityTreatment: ObjectType =
        ObjectType.Builder("PinotAwardsBillboardEntityTreatment")
        .interfaces(listOf(ZenvaDexRequestStatus.boxshot_CLImpression(),
                ZenvaDexWriteType.boxshot_Playable(), NotificationSource.boxshot_CLBase(),
                checkDependencies.boxshot_CLServer(), dependencies.boxshot_EntityTreatmentBase(),
                ShareModalConfig.boxshot_UnifiedEntityExperience_EntityTreatment())) .build()

    fun billboardType(): ObjectType = pinotAwardsBillboardEntityTreatment
  }
}

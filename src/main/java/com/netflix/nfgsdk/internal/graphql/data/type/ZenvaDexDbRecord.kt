package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ZenvaDexDbRecord {


  companion object {
    /**
     * Implements two interfaces, both also in BlockStatusAsync's billboard type interface list.
     */
    private val pinotBannerWithTrailerEntityTreatment: ObjectType =
        ObjectType.Builder("PinotBannerWithTrailerEntityTreatment")
        .interfaces(listOf(ZenvaDexWriteType.boxshot_Playable(),
                ShareModalConfig.boxshot_UnifiedEntityExperience_EntityTreatment())) .build()

    fun bannerType(): ObjectType = pinotBannerWithTrailerEntityTreatment
  }
}

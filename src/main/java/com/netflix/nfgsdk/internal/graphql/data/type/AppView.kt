/*
 * Declares the GraphQL object type IrmaHorizontalArtworkWithPlaybackEntityTreatment with the same
 * four interfaces, in the same order, as the boxshot type in AppStartType.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AppView {


  companion object diff {
    /**
     * The property below is set during companion initialization, which finishes before any call
     * can reach this function.
     */
    fun getMetric(): ObjectType = irmaHorizontalArtworkWithPlaybackEntityTreatment
    private val irmaHorizontalArtworkWithPlaybackEntityTreatment: ObjectType =
        ObjectType.Builder("IrmaHorizontalArtworkWithPlaybackEntityTreatment")
        .interfaces(listOf(CommandValue.interfaceType(),
                IrmaUnifiedEntityWrapper.type , Node.type,
                ZenvaDexWriteType.interfaceType())) .build()

    fun artworkType(): ObjectType = irmaHorizontalArtworkWithPlaybackEntityTreatment
  }
}

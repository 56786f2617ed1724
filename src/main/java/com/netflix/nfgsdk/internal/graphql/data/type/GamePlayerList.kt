package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class GamePlayerList {
  companion object diff {
    /**
     * PinotButton union of eleven member types. Building it reads each listed companion, so those
     * companions initialise first.
     */
    private val playerListType: UnionType = UnionType("PinotButton", eventType.diff.diff(),
        Command.objectType(), CurrentProfile.type,
        getPreferredLanguage.diff.putMetric(),
        Profile.objectType(), StatRecord.diff.set(),
        getSymbolicationId.diff.putMetric(),
        DeepLinkConfig.type,
        CpuMetrics.type, GameComplete.getMetric(),
        sparseIntArrayEquals.set.set())

    fun CompositeMetrics(): UnionType = playerListType
  }
}

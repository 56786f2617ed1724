package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class GamePlayerList {
  companion object diff {
    /**
     * PinotButton union of eleven member types. Building it reads each listed companion, so those
     * companions initialise first.
     */
    private val playerListType: UnionType = UnionType("PinotButton", eventType.diff.diff(),
        Command.CompositeMetrics.set(), CurrentProfile.diff.set(),
        getPreferredLanguage.diff.putMetric(),
        Profile.diff.putMetric(), StatRecord.diff.set(),
        getSymbolicationId.diff.putMetric(),
        DeepLinkConfig.CompositeMetrics.putMetric(),
        CpuMetrics.set.putMetric(), GameComplete.getMetric(),
        sparseIntArrayEquals.set.set())

    fun CompositeMetrics(): UnionType = playerListType
  }
}

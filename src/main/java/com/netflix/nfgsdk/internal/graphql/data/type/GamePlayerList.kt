/*
 * Assembles the PinotButton union from eleven object types gathered from other companions,
 * including GameComplete's PinotMessagingHawkinsButton. Each member's companion initializes before
 * this union is built, and CompositeMetrics() returns the built union.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class GamePlayerList {
  companion object diff {
    private val playerListType: UnionType = UnionType("PinotButton", PinotPlaybackButtonType.type,
        Command.CompositeMetrics.set(), CurrentProfile.diff.set(),
        PinotPrePostPlayCountdownButton.type,
        Profile.objectType(), PinotHawkinsButtonType.type(),
        HawkinsIconButton.type,
        DeepLinkConfig.CompositeMetrics.putMetric(),
        CpuMetrics.set.putMetric(), GameComplete.getMetric(),
        PinotTextWithChevronButtonType.type)

    fun CompositeMetrics(): UnionType = playerListType
  }
}

package com.netflix.games.discovery.uiInfra.api

import com.netflix.games.discovery.network.DiscoveryNetwork.DiscoveryPageResult
import com.netflix.games.discovery.network.DiscoveryNetwork.DiscoverySectionResult

/** The menu's game discovery page and, section by section, more of its games. */
interface DiscoveryRepo {
    /** The game details page's data for [gameId]. */
    suspend fun fetchGameDetails(gameId: Int): com.netflix.nfgsdk.internal.graphql.data.PinotGameDetailPageQuery.Game

    suspend fun getGamePage(): DiscoveryPageResult

    suspend fun getGameSection(sectionCursor: String, pageCursor: String?): DiscoverySectionResult
}

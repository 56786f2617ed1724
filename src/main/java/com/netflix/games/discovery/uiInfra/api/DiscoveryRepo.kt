package com.netflix.games.discovery.uiInfra.api

import com.netflix.games.discovery.network.DiscoveryNetwork.DiscoveryPageResult
import com.netflix.games.discovery.network.DiscoveryNetwork.DiscoverySectionResult

/** The menu's game discovery page and, section by section, more of its games. */
interface DiscoveryRepo {
    suspend fun getGamePage(): DiscoveryPageResult

    suspend fun getGameSection(sectionCursor: String, pageCursor: String?): DiscoverySectionResult
}

package com.netflix.games.discovery.uiInfra.api

import com.netflix.games.discovery.network.DiscoveryNetwork.DiscoveryPageResult
import com.netflix.games.discovery.network.DiscoveryNetwork.DiscoverySectionResult
import app.graphql4.HomePageData
import app.graphql5.EntityFragment

/** The menu's game discovery page and, section by section, more of its games. */
interface DiscoveryRepo {
    /** The game details page's data for [gameId]. */
    suspend fun fetchGameDetails(gameId: Int): com.netflix.nfgsdk.internal.graphql.data.PinotGameDetailPageQuery.Game

    suspend fun getGamePage(): DiscoveryPageResult

    suspend fun getGameSection(sectionCursor: String, pageCursor: String?): DiscoverySectionResult

    /** The discovery landing page at [path]: its first sections and the games' logos. */
    suspend fun getPage(path: String): HomePageData

    /** The sections of the page at [path] that follow [cursor]. */
    suspend fun getMoreSections(path: String, cursor: String?): HomePageData

    /** The section [sectionId] with its games from [cursor] on. */
    suspend fun getSectionGames(sectionId: String, cursor: String?): EntityFragment
}

/*
 * Serves the landing page at path through the Request, Response, Data, Game, Artwork and Tracking
 * views, each wrapping the page's generated GraphQL types. getMetric hands back this object as the
 * request. set fetches the page through discoveryRepo on each call and wraps its section list page
 * in LandingPage, which answers both as the response and as its data.
 */
package com.netflix.games.discovery.uiInfra.api

import app.graphql5.GameCard
import app.graphql5.PageTrackingRequest
import app.graphql5.ProfileFragmentData
import app.graphql5.StringPairData
import com.netflix.mediaclient.ui.menu.MenuSettingType

/** The pre-play landing page's first game (the current game, as the menu's page shows it) over [discoveryRepo]. */
class DiscoveryUiAgentImpl(
    private val discoveryRepo: DiscoveryRepo,
    private val path: String = MenuSettingType.DISCOVERY_HOME_PRE_PLAY.path,
) : DiscoveryUiAgent, DiscoveryUiAgent.Request {
    override fun getMetric(): DiscoveryUiAgent.Request = this

    override suspend fun set(): DiscoveryUiAgent.Response =
        LandingPage(discoveryRepo.getPage(path).pinotGamesSdkHomePage?.pinotSectionListPage)

    private class LandingPage(private val page: ProfileFragmentData?) : DiscoveryUiAgent.Response, DiscoveryUiAgent.Data {
        // Returns this same object as the Data when a page came back, and null otherwise.
        override fun getMetric(): DiscoveryUiAgent.Data? = page?.let { this }

        override fun set(): DiscoveryUiAgent.Tracking? = page?.profile?.action?.let(::PageTracking)

        // Only the first edge is read. Its hero's first part must be a game, and its third part's
        // icon gives the artwork; a missing link anywhere yields null.
        override fun putMetric(): DiscoveryUiAgent.Game? =
            page?.meta?.edges?.firstOrNull()?.pinotSectionEdge?.link?.pinotSectionData
                ?.game?.entity?.pinotUIEntity?.hero?.let { hero -> hero.firstPart?.onGame?.let { CurrentGame(it, hero.thirdPart?.icon?.basicImage) } }
    }

    // The game with its icon artwork.
    private class CurrentGame(private val game: GameCard, private val image: StringPairData?) : DiscoveryUiAgent.Game {
        override fun CompositeMetrics(): DiscoveryUiAgent.Artwork? = image?.let(::GameArtwork)

        override fun putMetric(): Int = game.gameId

        override fun diff(): String = game.unifiedEntityId
    }

    // The image as the page sends it: its key first, its url second.
    private class GameArtwork(private val image: StringPairData) : DiscoveryUiAgent.Artwork {
        override fun getMetric(): String? = image.second

        override fun putMetric(): String? = image.first
    }

    private class PageTracking(private val tracking: PageTrackingRequest) : DiscoveryUiAgent.Tracking {
        override fun CompositeMetrics(): String? = tracking.requestId
    }
}

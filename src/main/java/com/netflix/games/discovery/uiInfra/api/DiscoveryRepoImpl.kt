/*
 * Runs the discovery page's GraphQL queries through the repository of the UserAgent found in the
 * AgentHandle, looking that agent up anew on each call. Each request gets a fresh RequestBuilder
 * whose artwork quality follows the screen density. The landing-page methods share fetchPage,
 * which sends a PlayerQuery keyed by a single label: the path, a cursor or a section id.
 * getSectionGames then picks one section out of that page. Empty answers end in exceptions, not
 * nulls.
 */
package com.netflix.games.discovery.uiInfra.api

import android.content.Context
import android.util.DisplayMetrics
import app.agent.BaseAgent
import app.agent.PlatformContextHolder
import com.netflix.games.discovery.network.DiscoveryNetwork.DiscoveryPageResult
import com.netflix.games.discovery.network.DiscoveryNetwork.DiscoverySectionResult
import com.netflix.games.discovery.network.PageFetcher
import com.netflix.games.discovery.network.SectionFetcher
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.PlaybackQuality
import com.netflix.nfgsdk.internal.graphql.data.PinotGameDetailPageQuery
import graphql.client.PlaybackQualityHolder
import graphql.client.RequestBuilder
import handle.AgentHandle
import app.graphql4.HomePageData
import app.graphql4.PlayerQuery
import app.graphql5.EntityFragment

/** The discovery page's requests, through the user agent's GraphQL client, with artwork sized for the screen. */
class DiscoveryRepoImpl(private val agents: AgentHandle) : DiscoveryRepo {
    /**
     * Casts the found agent to BaseAgent, and the cast throws if the agent is not one.
     */
    private fun graphQLRepository() = (agents.findAgent(UserAgent::class.java) as BaseAgent).getGraphQLRepository()

    private fun requestBuilder(): RequestBuilder {
        val context: Context = PlatformContextHolder.getContext().getContext()
        val density = context.resources.displayMetrics.densityDpi
        // For example, a 480 dpi screen (DENSITY_XXHIGH) gets QHD, a 320 dpi screen
        // (DENSITY_XHIGH) gets HD, and a 240 dpi screen gets SD.
        val quality = when {
            density >= DisplayMetrics.DENSITY_XXHIGH -> PlaybackQuality.QHD
            density >= DisplayMetrics.DENSITY_XHIGH -> PlaybackQuality.HD
            else -> PlaybackQuality.SD
        }
        return RequestBuilder(PlaybackQualityHolder(quality), context)
    }

    /**
     * Takes the first game of the answer; when there is no data or the list is empty, it throws an
     * ApolloException carrying the game id.
     */
    override suspend fun fetchGameDetails(gameId: Int): PinotGameDetailPageQuery.Game =
        graphQLRepository().execute(PinotGameDetailPageQuery(gameId)).data?.getGames()?.firstOrNull()
            ?: throw com.apollographql.apollo3.exception.ApolloException(gameId.toString())

    override suspend fun getGamePage(): DiscoveryPageResult =
        PageFetcher(null, graphQLRepository(), requestBuilder()).fetch()

    override suspend fun getGameSection(sectionCursor: String, pageCursor: String?): DiscoverySectionResult =
        SectionFetcher(graphQLRepository(), requestBuilder(), sectionCursor, sectionCursor, pageCursor).fetch()

    // The landing page query: the page named by label, artwork sized for the screen. The query
    // takes no cursor of its own; the page's paging input is its first variable.
    private suspend fun fetchPage(label: String): HomePageData {
        val builder = requestBuilder()
        val query = PlayerQuery(null, label, builder.buildThumbnailRequest(), builder.buildLargeRequest())
        return graphQLRepository().execute(query).data as HomePageData?
            ?: throw IllegalStateException(label)
    }

    override suspend fun getPage(path: String): HomePageData = fetchPage(path)

    /**
     * With a cursor the page is fetched by the cursor alone; the path is used only when the cursor
     * is null.
     */
    override suspend fun getMoreSections(path: String, cursor: String?): HomePageData = fetchPage(cursor ?: path)

    // The section as the page sends it, found among the page's edges by its id.
    override suspend fun getSectionGames(sectionId: String, cursor: String?): EntityFragment =
        fetchPage(cursor ?: sectionId).pinotGamesSdkHomePage?.pinotSectionListPage?.meta?.edges
            ?.firstOrNull { it.pinotSectionEdge.code == sectionId }
            ?.pinotSectionEdge?.link?.pinotSectionData
            ?: throw IllegalStateException(sectionId)
}

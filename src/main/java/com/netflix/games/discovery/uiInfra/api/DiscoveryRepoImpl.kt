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

/** The discovery page's requests, through the user agent's GraphQL client, with artwork sized for the screen. */
class DiscoveryRepoImpl(private val agents: AgentHandle) : DiscoveryRepo {
    private fun graphQLRepository() = (agents.findAgent(UserAgent::class.java) as BaseAgent).getGraphQLRepository()

    private fun requestBuilder(): RequestBuilder {
        val context: Context = PlatformContextHolder.getContext().getContext()
        val density = context.resources.displayMetrics.densityDpi
        val quality = when {
            density >= DisplayMetrics.DENSITY_XXHIGH -> PlaybackQuality.QHD
            density >= DisplayMetrics.DENSITY_XHIGH -> PlaybackQuality.HD
            else -> PlaybackQuality.SD
        }
        return RequestBuilder(PlaybackQualityHolder(quality), context)
    }

    override suspend fun fetchGameDetails(gameId: Int): PinotGameDetailPageQuery.Game =
        graphQLRepository().execute(PinotGameDetailPageQuery(gameId)).data?.getGames()?.firstOrNull()
            ?: throw com.apollographql.apollo3.exception.ApolloException(gameId.toString())

    override suspend fun getGamePage(): DiscoveryPageResult =
        PageFetcher(null, graphQLRepository(), requestBuilder()).fetch()

    override suspend fun getGameSection(sectionCursor: String, pageCursor: String?): DiscoverySectionResult =
        SectionFetcher(graphQLRepository(), requestBuilder(), sectionCursor, sectionCursor, pageCursor).fetch()
}

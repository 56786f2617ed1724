/*
 * Fetches one leaderboard page for gameId, starting at cursor and holding up to count entries, in
 * the given direction. fetch picks fetchAfter or fetchBefore. Each builds its own query, sends it
 * with key through userAgent.equals().getMetric, and passes two nested response fields plus
 * statusOf(response) to PageParser.CompositeMetrics.diff. That page is then repackaged as a
 * LeaderboardResult.
 */
package com.netflix.nfgsdk.internal.leaderboard.e

import com.netflix.games.c.b.CompositeMetrics.set as LeaderboardResult
import com.netflix.games.progression.leaderboards.FetchDirection
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.CompositeMetricsCollector
import com.netflix.nfgsdk.internal.graphql.data.CompositeMetricsCollectorBuilder
import com.netflix.nfgsdk.internal.graphql.impl.getMetric as statusOf
import com.netflix.nfgsdk.internal.leaderboard.c.diff as LeaderboardPage
import com.netflix.nfgsdk.internal.leaderboard.e.set as PageParser

class LeaderboardFetcher(
    private val key: String,
    private val gameId: String,
    private val cursor: String,
    private val count: Int,
    private val direction: FetchDirection,
    private val userAgent: UserAgent,
) {
    /**
     * Reads the CompositeMetrics() branch of the response data. Because of the safe-call chains, a
     * missing level gives a null argument instead of an exception.
     */
    private suspend fun fetchAfter(): LeaderboardPage {
        val query = CompositeMetricsCollector(gameId, count, cursor)
        val response = userAgent.equals().getMetric(query, key = key)
        return PageParser.CompositeMetrics.diff(
            response.dataAssertNoErrors.CompositeMetrics()?.set(),
            response.dataAssertNoErrors.CompositeMetrics()?.putMetric()?.diff()?.diff(),
            statusOf(response)
        )
    }

    /**
     * Mirrors fetchAfter but uses the CompositeMetricsCollectorBuilder query and the diff() branch
     * of the response, so the two differ only in query type and field path.
     */
    private suspend fun fetchBefore(): LeaderboardPage {
        val query = CompositeMetricsCollectorBuilder(gameId, count, cursor)
        val response = userAgent.equals().getMetric(query, key = key)
        return PageParser.CompositeMetrics.diff(
            response.dataAssertNoErrors.diff()?.CompositeMetrics(),
            response.dataAssertNoErrors.diff()?.set()?.set()?.CompositeMetrics(),
            statusOf(response)
        )
    }

    // Only AFTER uses the forward query; every other direction pages backwards.
    suspend fun fetch(): LeaderboardResult {
        val page = when (direction) {
            FetchDirection.AFTER -> fetchAfter()
            else -> fetchBefore()
        }
        return LeaderboardResult(
            page.putMetric(),
            page.getMetric(),
            page.set()
        )
    }
}

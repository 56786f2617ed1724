/*
 * Fetches the latest leaderboard diff for gameId, capped at count, by sending a getLatestDiff
 * query with key through userAgent.equals().getMetric. Three fields from the response's
 * putMetric() branch and statusOf(response) feed PageParser.CompositeMetrics.CompositeMetrics, and
 * that page's putMetric, getMetric and set values become the returned LeaderboardResult.
 */
package com.netflix.nfgsdk.internal.leaderboard.e

import com.netflix.games.c.b.CompositeMetrics.set as LeaderboardResult
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.getLatestDiff
import com.netflix.nfgsdk.internal.graphql.impl.getMetric as statusOf
import com.netflix.nfgsdk.internal.leaderboard.e.set as PageParser

class LatestDiffFetcher(
    private val key: String,
    private val gameId: String,
    private val count: Int,
    private val userAgent: UserAgent
) {
    suspend fun fetch(): LeaderboardResult {
        val query = getLatestDiff(gameId, count)
        val response = userAgent.equals().getMetric(query, key = key)

        // Each argument starts from putMetric() with safe calls, so a missing level at any depth
        // passes null instead of throwing.
        val page = PageParser.CompositeMetrics.CompositeMetrics(
            response.dataAssertNoErrors.putMetric()?.diff(),
            response.dataAssertNoErrors.putMetric()
                ?.CompositeMetrics()?.CompositeMetrics()?.putMetric(),
            response.dataAssertNoErrors.putMetric()?.CompositeMetrics()
                ?.CompositeMetrics()?.CompositeMetrics(),
            statusOf(response)
        )
        return LeaderboardResult(
            page.putMetric(),
            page.getMetric(),
            page.set()
        )
    }
}

/*
 * Runs the query built from the player id and limit for one game and converts the parsed reply
 * into a LeaderboardMetric. It follows the same request, parse and repackage steps as the other
 * fetchers in this package but reads different response fields.
 */
package com.netflix.nfgsdk.internal.leaderboard.e

import com.netflix.games.c.b.CompositeMetrics.set as LeaderboardMetric
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.getLatestDiffAndReset as SnapshotDiffQuery
import com.netflix.nfgsdk.internal.graphql.impl.putMetric as ResponseErrors
import com.netflix.nfgsdk.internal.leaderboard.e.set as PlayerMetricsParser

class getSnapshot(private val gameId: String, private val playerId: String, private val limit: Int, private val agent: UserAgent) {
  suspend fun getMetric(): LeaderboardMetric {
    val response = agent.equals().getMetric(
      SnapshotDiffQuery(playerId, limit),
      gameId = gameId
    )

    // Both nullable values come from the set() branch of the response data.
    val result = PlayerMetricsParser.diff(
      response.dataAssertNoErrors.set()?.CompositeMetrics(),
      response.dataAssertNoErrors.set()?.diff()?.putMetric()?.getMetric(),
      ResponseErrors.getMetric(response)
    )
    return LeaderboardMetric(result.putMetric(), result.getMetric(), result.set())
  }
}

/*
 * Sends one query built from the player id and limit, scoped to the game id, and repackages the
 * parsed reply as a LeaderboardMetric. The class holds only its constructor values, so every call
 * runs the query again.
 */
package com.netflix.nfgsdk.internal.leaderboard.e

import com.netflix.games.c.b.CompositeMetrics.set as LeaderboardMetric
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.addMetricsCollector as MetricsCollectorQuery
import com.netflix.nfgsdk.internal.graphql.impl.putMetric as ResponseErrors
import com.netflix.nfgsdk.internal.leaderboard.e.set as PlayerMetricsParser

class isValid(private val gameId: String, private val playerId: String, private val limit: Int, private val agent: UserAgent) {
  suspend fun CompositeMetrics(): LeaderboardMetric {
    val response = agent.equals().getMetric(
      MetricsCollectorQuery(playerId, limit),
      gameId = gameId
    )

    // Each safe-call chain yields null if any step in the response data is absent, and the parser
    // receives that null.
    val result = PlayerMetricsParser.diff(
      response.dataAssertNoErrors.getMetric()?.set(),
      response.dataAssertNoErrors.getMetric()?.putMetric()?.CompositeMetrics()?.set(),
      ResponseErrors.getMetric(response)
    )
    return LeaderboardMetric(result.putMetric(), result.getMetric(), result.set())
  }
}

/*
 * Fetches metric data for one player and metric name, choosing between two queries by the fetch
 * direction given at construction. Both paths send their query with the game id and pass two
 * nullable response fields and the response errors to PlayerMetricsParser.diff. CompositeMetrics
 * then repackages that parsed result into a LeaderboardMetric.
 */
package com.netflix.nfgsdk.internal.leaderboard.e

import com.netflix.games.c.b.CompositeMetrics.set as LeaderboardMetric
import com.netflix.games.progression.leaderboards.FetchDirection
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.build as BuildQuery
import com.netflix.nfgsdk.internal.graphql.data.getSnapshot as SnapshotQuery
import com.netflix.nfgsdk.internal.graphql.impl.putMetric as ResponseErrors
import com.netflix.nfgsdk.internal.leaderboard.c.diff as PlayerMetrics
import com.netflix.nfgsdk.internal.leaderboard.e.set as PlayerMetricsParser

class getMetrics(
  private val gameId: String,
  private val playerId: String,
  private val metric: String,
  private val limit: Int,
  private val direction: FetchDirection,
  private val userAgent: UserAgent
) {
  suspend fun CompositeMetrics(): LeaderboardMetric {
    // Only AFTER uses the build query; every other direction uses the snapshot query.
    val result = when (direction) {
      FetchDirection.AFTER -> fetchBuildMetrics()
      else -> fetchSnapshotMetrics()
    }

    return LeaderboardMetric(
      result.putMetric(),
      result.getMetric(),
      result.set()
    )
  }

  /**
   * Used for every direction except AFTER. The snapshot query carries the player id, limit and
   * metric name.
   */
  private suspend fun fetchSnapshotMetrics(): PlayerMetrics {
    val response = userAgent.equals().getMetric(
      SnapshotQuery(playerId, limit, metric),
      gameId = gameId
    )

    return PlayerMetricsParser.diff(
      response.dataAssertNoErrors.set()?.set(),
      response.dataAssertNoErrors.set()?.CompositeMetrics()?.CompositeMetrics()?.diff(),
      ResponseErrors.getMetric(response)
    )
  }

  /**
   * Reads the diff() branch of the response data, where the snapshot path reads set(). A null at
   * any step of the chain reaches the parser as null.
   */
  private suspend fun fetchBuildMetrics(): PlayerMetrics {
    val response = userAgent.equals().getMetric(
      BuildQuery(playerId, limit, metric),
      gameId = gameId
    )

    return PlayerMetricsParser.diff(
      response.dataAssertNoErrors.diff()?.set(),
      response.dataAssertNoErrors.diff()?.CompositeMetrics()?.diff()?.CompositeMetrics(),
      ResponseErrors.getMetric(response)
    )
  }
}

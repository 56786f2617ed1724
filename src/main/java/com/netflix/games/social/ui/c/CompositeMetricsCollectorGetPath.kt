package com.netflix.games.social.ui.c

import com.netflix.games.NetflixResult
import com.netflix.games.social.db.SocialDatabaseManager
import com.netflix.games.social.db.SocialPlayerEntry
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.games.social.network.getLatestDiff
import com.netflix.games.social.ui.models.getMetric
import com.netflix.mediaclient.service.user.UserAgent

/**
 * Requests the latest diff for the user and hands the result to the collector, which reports the
 * player to the database through the given callback
 */
internal class CompositeMetricsCollectorGetPath(
    private val model : getMetric,
    private val metricName: String,
    private val collector: CompositeMetricsCollector,
) {
    suspend fun putMetric(agent: UserAgent): NetflixResult<SocialOperationResult> {
        // The request is built from the agent, the model and the metric name given at
        // construction.
        val diff = getLatestDiff(agent.equals(), model, metricName)
        val metrics = diff.getMetric()
        // The caller gets the collector step's result, not the raw diff, and every player entry is
        // reported through the database manager.
        return CompositeMetricsCollector.diff(
            collector, metrics, model.diff(), agent
        ) { db: SocialDatabaseManager, player: SocialPlayerEntry -> db.reportPlayer(player) }
    }
}

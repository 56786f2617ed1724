package com.netflix.games.social.ui.c

import com.netflix.games.NetflixResult
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.games.social.network.SystemMetricsCollector
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.type.SocialPresentActionSheetStart

/** Sends a game presence request for the given action sheet start */
internal class CompositeMetricsCollectorReadFieldAsS(
    private val start: SocialPresentActionSheetStart,
    private val collector: CompositeMetricsCollector
) {
    suspend fun putMetric(agent: UserAgent): NetflixResult<SocialOperationResult> {
        val request = SystemMetricsCollector(
            agent.equals(), "GAME_PRESENCE",
            start
        )

        // A request that returns no data leaves the collector unchanged.
        val result = request.CompositeMetrics()
        if (result.data != null) {
            // Hand the action to the collector only when the server returned data
            CompositeMetricsCollector.putMetric(collector, start)
        }

        // The result is returned whether or not data came back, so callers still see errors.
        return result
    }
}

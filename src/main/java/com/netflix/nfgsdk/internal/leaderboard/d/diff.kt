/*
 * Logs leaderboard analytics events: one when an operation starts, one when it completes, and one
 * when it fails. Each method builds its event from its arguments, the session context value and
 * the platform's game SDK type, then passes it to Logger.logEvent. The methods share no state
 * beyond the constructor's session context.
 */
package com.netflix.nfgsdk.internal.leaderboard.d

import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.event.discrete.game.LeaderboardEventCompleted
import com.netflix.cl.model.event.discrete.game.LeaderboardEventStarted
import com.netflix.cl.model.game.ErrorType
import com.netflix.cl.model.game.LeaderboardService
import com.netflix.games.c.b.getMetric
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.nfgsdk.internal.g.setIsValid

/**
 * sessionContext may be null; the safe calls below then pass null as each event's context instead
 * of throwing.
 */
class diff(private val sessionContext: setIsValid?): CompositeMetrics {

    override fun diff(playerId: String, leaderboardId: String?, score: LeaderboardService, unit: String, version: String)  {
        // The arguments go in a different order from the parameters (leaderboardId, unit, score,
        // version, playerId), so keep this order when editing either list.
        val event = LeaderboardEventCompleted(
            leaderboardId,
            unit,
            score,
            version,
            playerId,
            sessionContext?.CompositeMetricsCollectorBuilder(),
            NetflixPlatformProvider.getGameSdkType(),
            null)

        Logger.logEvent(event)
    }


    override fun getMetric(sessionID: String, metric: getMetric, errorMsg: Throwable) {
        // The error is typed leaderboardApi, and sessionID fills the third slot. The details hold
        // the metric's name, the string form of metric.diff() and the throwable passed through
        // Log.diff.
        val event = ErrorOccurred(
            null,
            ErrorType.leaderboardApi,
            sessionID,
            ErrorDetails(
                metric.name,
                metric.diff().toString(),
                null,
                Log.diff(errorMsg),
                null
            ),
            sessionContext?.CompositeMetricsCollectorBuilder(),
            NetflixPlatformProvider.getGameSdkType(),
            null
        )
        Logger.logEvent(event)

    }

    override fun putMetric(playerId: String, score: LeaderboardService, metric: String) {
        // The metric string goes second, between playerId and score, not last as in the parameter
        // list.
        val event = LeaderboardEventStarted(
            playerId,
            metric,
            score,
            sessionContext?.CompositeMetricsCollectorBuilder(),
            NetflixPlatformProvider.getGameSdkType(),
            null
        )
        Logger.logEvent(event)
    }
}

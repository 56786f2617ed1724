/*
 * Records an experimentation player config fetch as client log events: one when a fetch starts,
 * then either an error event or an end event when it finishes. Each method builds one event,
 * stamps it with the game play session id and game SDK type from NetflixPlatformProvider, and
 * hands it to Logger.logEvent. Nothing is returned or kept. The two finishing methods take the
 * same NetflixResult, start time and nullable user id.
 */
package com.netflix.games.gameconfiguration.c

import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.mobile.ExperimentationPlayerConfigGet
import com.netflix.cl.model.event.discrete.game.mobile.ExperimentationPlayerConfigGetEnd
import com.netflix.cl.model.event.discrete.game.mobile.ExperimentationPlayerConfigGetError
import com.netflix.cl.model.game.ErrorType
import com.netflix.games.NetflixResult
import com.netflix.games.e.putMetric
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.nfgsdk.internal.cloudsave.a.isValid

internal class getMetric(
    private val platformState: putMetric
) : CompositeMetrics {

    /**
     * The start event carries only the control params string and the session fields, with no start
     * time or user id.
     */
    override fun CompositeMetrics(controlParams: String) {
        ExperimentationPlayerConfigGet(
            controlParams,
            NetflixPlatformProvider.getGamePlaySessionId(),
            NetflixPlatformProvider.getGameSdkType(),
            null
        ).also(Logger::logEvent)
    }

    /**
     * If result.error is null, both the message and the code in ErrorDetails become the text
     * "null". A string template prints a null as "null", and so does toString on a null receiver.
     */
    override fun getMetric(result: NetflixResult<String>, startTime: Long, userId: String?) {
        ExperimentationPlayerConfigGetError(
            1L,
            startTime,
            null,
            ErrorType.config,
            userId,
            ErrorDetails(
                "${result.error}",
                result.error?.code.toString(),
                false,
                null,
                null
            ),
            NetflixPlatformProvider.getGamePlaySessionId(),
            NetflixPlatformProvider.getGameSdkType(),
            null
        ).also(Logger::logEvent)
    }

    /**
     * The second argument negates the Boolean from platformState.putMetric(). The error code and
     * name are taken from result.error through isValid.
     */
    override fun putMetric(result: NetflixResult<String>, startTime: Long, userId: String?) {
        ExperimentationPlayerConfigGetEnd(
            null,
            !platformState.putMetric(),
            1L,
            isValid.errorCode(result.error),
            isValid.errorName(result.error),
            startTime,
            userId,
            NetflixPlatformProvider.getGamePlaySessionId(),
            NetflixPlatformProvider.getGameSdkType(),
            null
        ).also(Logger::logEvent)
    }
}

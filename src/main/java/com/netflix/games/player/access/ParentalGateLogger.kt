/*
 * Reports one parental gate display to the CL logger. Construction records the clock start and
 * logs ShowParentalGate. Later, onEnd or onError logs an end or error event carrying the elapsed
 * milliseconds. Every event is tagged apiInitiated with the game id, trace id and SDK type.
 * Durations count from the instance's creation, and each onEnd or onError call logs its own event.
 */
package com.netflix.games.player.access

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.mobile.ShowParentalGate
import com.netflix.cl.model.event.discrete.game.mobile.ShowParentalGateEnd
import com.netflix.cl.model.event.discrete.game.mobile.ShowParentalGateError
import com.netflix.cl.model.game.ErrorType
import com.netflix.cl.model.game.mobile.ParentalGateLocation
import com.netflix.games.cl.ClLogger
import com.netflix.games.errors.ErrorCodes
import com.netflix.games.internal.Clock
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.ui.auth.parentalgate.toClResult

internal class ParentalGateLogger(
    private val logger: ClLogger,
    private val clock: Clock,
    private val gameId: String,
    private val traceId: String?,
) {

    /** Value of the clock when the user saw the gate. */
    private val startValue: Long

    init {
        // The start time is read before the show event is logged, so the time that logging takes
        // is counted in later durations.
        startValue = clock.millis()

        // log to CL events that a modal is showing
        logger.log(
            ShowParentalGate(
                ParentalGateLocation.apiInitiated,
                gameId,
                traceId,
                NetflixPlatformProvider.getGameSdkType(),
                null
            )
        )
    }

    /** Call to log a modal response. */
    fun onEnd(result: ParentalGateResult) {
        // Elapsed time is now minus start; a start of 1000 and an end at 4500 gives 3500 ms.
        val modalDuration = clock.millis() - startValue
        // The status code and message are fixed to OK whatever the user chose. The choice itself
        // travels only through result.toClResult().
        logger.log(
            ShowParentalGateEnd(
                ParentalGateLocation.apiInitiated,
                result.toClResult(),
                null,
                null,
                1L,
                StatusCode.OK.getValue().toString(),
                gameId,
                "OK",
                modalDuration,
                traceId,
                NetflixPlatformProvider.getGameSdkType(),
                null
            )
        )
    }

    /** Call to log a response error. */
    fun onError(errorCode: Int) {
        // Pairs the readable string from ErrorCodes with the numeric code as text, so an error
        // code of 5 is sent as "5" next to its message.
        val details = ErrorDetails(
            ErrorCodes.getErrorString(errorCode),
            errorCode.toString(),
            true,
            null,
            null
        )
        val modalDuration = clock.millis() - startValue
        // Errors are always logged under ErrorType.kids, with the same gameId, traceId and
        // duration fields used by onEnd.
        logger.log(
            ShowParentalGateError(
                ParentalGateLocation.apiInitiated,
                null,
                1L,
                ErrorType.kids,
                gameId,
                modalDuration,
                details,
                traceId,
                NetflixPlatformProvider.getGameSdkType(),
                null
            )
        )
    }
}

/*
 * Tracks one player-auth-code request for telemetry. Construction logs a start event tagged with a
 * fresh random request id and the game id. fetchAuthCode resolves the result and logs an end
 * event, and logRequestError logs an error event. Durations in both later events are measured
 * against startTime, which is captured at construction, so the object should be created just as
 * the request begins.
 */
package app.player.access

import android.os.SystemClock
import app.activity.wait.ClockSource
import app.activity.wait.ElapsedClock
import app.agent.BaseAgent
import app.text.CrashListener
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.GetPlayerAuthCode
import com.netflix.cl.model.event.discrete.game.GetPlayerAuthCodeEnd
import com.netflix.cl.model.event.discrete.game.GetPlayerAuthCodeError
import com.netflix.cl.model.game.ErrorType
import com.netflix.games.NetflixResult
import com.netflix.mediaclient.service.user.UserAgent
import graphql.CurrentProfileQuery
import java.util.UUID

internal class PlayerAuthCodeRequest(
    val logger: CrashListener,
    val gameId: String?,
    clock: ElapsedClock,
) : AuthCodeRequest {
    val clock: ClockSource = clock
    val startTime = clock.now()
    /**
     * Random id carried by the start, end and error events, tying together the events of one
     * request.
     */
    val requestId = UUID.randomUUID().toString()

    suspend fun fetchAuthCode(agent: UserAgent): NetflixResult<String> {
        // Without a current profile no query runs and the result carries error code -3; the end
        // event below is still logged with that code.
        val result = if (agent.currentProfile == null) {
            NetflixResult.withError(-3)
        } else {
            CurrentProfileQuery((agent as BaseAgent).getGraphQLRepository(), this).fetchCurrentProfile()
        }
        Logger.INSTANCE.logEvent(
            GetPlayerAuthCodeEnd(
                result.error?.message,
                false,
                1L,
                result.error?.code?.toString(),
                SystemClock.elapsedRealtime() - startTime,
                requestId,
                gameId,
            ),
        )
        return result
    }

    /**
     * This init block runs after the property initializers above it, so requestId and gameId are
     * already set when the start event is logged.
     */
    init {
        logRequestStart()
    }

    private fun logRequestStart() {
        Logger.INSTANCE.logEvent(GetPlayerAuthCode(requestId, gameId))
    }

    override fun logRequestError(errorCode: Int, errorKey: String?, errorMessage: String?) {
        Logger.INSTANCE.logEvent(
            GetPlayerAuthCodeError(
                1L,
                SystemClock.elapsedRealtime() - startTime,
                requestId,
                ErrorType.identity,
                ErrorDetails(errorKey, errorCode.toString(), false, errorMessage, null),
                gameId,
            ),
        )
    }
}

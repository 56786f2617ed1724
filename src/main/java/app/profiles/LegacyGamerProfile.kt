/*
 * Serves a legacy gamer access token and profile id as NetflixResult values, and each one is gated
 * by a flag in the current account settings. Reading the token logs a start event and an end event
 * that share a random report id, with the elapsed time and any error added to the end event. Each
 * profile id read logs one event: an error event on failure or an access event on success. Nothing
 * is cached, so every property read repeats the settings check and the logging.
 */
package app.profiles

import android.os.SystemClock
import app.activity.wait.ClockSource
import app.auth.GameSessionController
import app.text.CrashListener
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.event.discrete.game.mobile.GamerProfileIdAccess
import com.netflix.cl.model.event.discrete.game.mobile.LegacyNetflixAccessTokenGet
import com.netflix.cl.model.event.discrete.game.mobile.LegacyNetflixAccessTokenGetEnd
import com.netflix.cl.model.game.ErrorType
import com.netflix.games.NetflixResult
import com.netflix.games.player.profiles.LegacyProfileFields
import com.netflix.mediaclient.StatusCode
import device.agent.AccountModule
import java.util.UUID

/**
 * Legacy implementation of [LegacyProfileFields].
 */
class LegacyGamerProfile(
    @JvmField val profileId: String?,
    @JvmField val accessToken: String?,
    @JvmField val eventReporter: CrashListener,
    @JvmField val profileSource: GameSessionController,
    @JvmField val accountState: AccountModule,
    @JvmField val clock: ClockSource
) : LegacyProfileFields {
    override val gamerAccessToken: NetflixResult<String>
        get() {
            // Both events carry this id, so the start and end of one read can be matched.
            val reportId = UUID.randomUUID().toString()
            val requestStartTime = SystemClock.elapsedRealtime()
            val sessionId = profileSource.getSessionId()
            Logger.INSTANCE.logEvent(LegacyNetflixAccessTokenGet(reportId, sessionId))

            val result = when {
                // A null flag also fails "!= true", so missing settings turn the token off just as
                // false does. This check wins even when a token is present.
                accountState.configStore.value.currentSettings().isLegacyGamerAccessTokenSupported != true -> NetflixResult.withError(
                    -9,
                    accessTokenDisabledMessage
                )

                accessToken != null -> NetflixResult.withData(accessToken)

                else -> NetflixResult.withError(-1, missingAccessTokenMessage)
            }

            // The session id is read again here, so the end event reports the session current at
            // the end, which can differ from the one logged at the start.
            val endSessionId = profileSource.getSessionId()
            val endTime = SystemClock.elapsedRealtime()
            val durationMilli = endTime - requestStartTime
            // When the result holds no error, the message and code fields of the end event are
            // null.
            val error = result.error
            Logger.INSTANCE.logEvent(
                LegacyNetflixAccessTokenGetEnd(
                    error?.message,
                    true,
                    1L,
                    error?.code?.toString(),
                    durationMilli,
                    reportId,
                    endSessionId
                )
            )

            return result
        }

    override val gamerProfileId: NetflixResult<String>
        get() = when {
            // As with the token, a null flag counts as unsupported, and this check runs before the
            // null profile id check.
            accountState.configStore.value.currentSettings().isLegacyGamerProfileIdSupported != true -> {
                Logger.INSTANCE.logEvent(
                    ErrorOccurred(
                        null,
                        ErrorType.identity,
                        ErrorDetails(StatusCode.l0.toString(), (-203).toString(), false, null, null),
                        profileSource.getSessionId()
                    )
                )
                NetflixResult.withError(-9, profileIdDisabledMessage)
            }

            profileId == null -> {
                Logger.INSTANCE.logEvent(
                    ErrorOccurred(
                        null,
                        ErrorType.identity,
                        ErrorDetails(StatusCode.I.toString(), (-83).toString(), false, null, null),
                        profileSource.getSessionId()
                    )
                )
                NetflixResult.withError(-1, missingProfileIdMessage)
            }

            else -> {
                Logger.INSTANCE.logEvent(GamerProfileIdAccess(null, profileSource.getSessionId()))
                NetflixResult.withData(profileId)
            }
        }

    // Messages of the failed results, decoded once when the class loads.
    private companion object {
        val accessTokenDisabledMessage: String = LanguageData.decode("")
        val missingAccessTokenMessage: String = LanguageData.decode("")
        val profileIdDisabledMessage: String = LanguageData.decode("")
        val missingProfileIdMessage: String = LanguageData.decode("")
    }
}

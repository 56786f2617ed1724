/*
 * Returns the user agent's current profile as a result and brackets each lookup with start and end
 * analytics events that share a random request id and the session id. A profile is produced only
 * when the platform is ready and no profile gate or menu must be shown; other cases yield error
 * codes -2 or -3.
 */
package app.profiles

import app.auth.GameSessionController
import app.activity.wait.ElapsedClock
import app.text.CrashListener
import core.GameLogger
import app.text.StringDecoder
import com.netflix.cl.Logger as ClLogger
import com.netflix.cl.model.event.discrete.game.mobile.CurrentProfileGet
import com.netflix.cl.model.event.discrete.game.mobile.CurrentProfileGetEnd
import com.netflix.games.NetflixResult
import com.netflix.games.player.profiles.CurrentProfile
import com.netflix.games.player.profiles.ProfileStore
import com.netflix.games.util.Logger
import com.netflix.games.util.LoggingContext
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.UserAgent
import device.agent.AccountModule
import java.util.UUID

public class NetflixProfileStore(
  private val platform: NetflixPlatform,
  private val userAgent: UserAgent,
  private val sessionSource: GameSessionController,
  private val repository: AccountModule,
  logTag: StringDecoder,
  logger: GameLogger,
  label: String,
) : ProfileStore, LoggingContext {

  override val logger: Logger = logger
  override val tag: String
    get() = Heartbeat.decodeString("")
  private val forwardingReporter: CrashListener = logTag

  override fun getCurrentProfile(): NetflixResult<CurrentProfile> {
    val legacyProfile = userAgent.currentProfile
    val sessionId = sessionSource.getSessionId()
    val startTime = System.currentTimeMillis()
    // The same id goes into both events so the end event can be paired with this request.
    val reqId = UUID.randomUUID().toString()
    val requestEvent = CurrentProfileGet(reqId, sessionId)
    ClLogger.INSTANCE.logEvent(requestEvent)

    // Readiness is checked first, so a platform that is not ready reports -2 even when a profile
    // exists.
    val result: NetflixResult<CurrentProfile> =
      if (!platform.isReady()) {
        logDebug(Heartbeat.decodeString(""))
        NetflixResult.withError(-2, Heartbeat.decodeString(""))
      } else if (legacyProfile != null && !userAgent.shouldShowProfileGateOrMenu()) {
        // Combines the profile's gamer id and access token with the shared crash reporter, session
        // source, account repository and a new clock.
        val legacyGamerProfile = LegacyGamerProfile(
          legacyProfile.gamerProfileId,
          legacyProfile.gamerAccessToken,
          forwardingReporter,
          sessionSource,
          repository,
          ElapsedClock(),
        )
        NetflixResult.withData(GamerProfile(
          legacyProfile.ucid,
          legacyProfile.fullHandle,
          legacyProfile.gamePreferredLanguage,
          legacyGamerProfile,
        ))
      } else {
        logDebug(Heartbeat.decodeString(""))
        NetflixResult.withError(-3, Heartbeat.decodeString(""))
      }

    // Covers only the branch above and the start-event logging, in milliseconds.
    val elapsed = (System.currentTimeMillis() - startTime).toLong()
    // On success the error message and code are null and the data flag is true; on failure the
    // flag is false.
    val responseEvent = CurrentProfileGetEnd(
      result.error?.message,
      (result.data != null),
      1L,
      result.error?.code?.toString(),
      elapsed,
      reqId,
      sessionId,
    )
    ClLogger.INSTANCE.logEvent(responseEvent)
    return result
  }

  override fun setPreferredLanguage(language: String) {
    userAgent.setPreferredLanguage(language)
  }
}

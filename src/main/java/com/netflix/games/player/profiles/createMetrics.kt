/*
 * Profile store over the user agent that builds the current profile, records failed lookups in
 * error metrics and passes preferred-language changes to the agent. diff() first reads the current
 * profile and the session id. It then returns an error result when the platform is not ready or no
 * profile is chosen. Otherwise it wraps the profile's fields and a credential object built from
 * profileData and sdkConfig. Any error result is recorded with a fresh correlation id before it is
 * returned.
 */
package com.netflix.games.player.profiles

import com.netflix.games.NetflixResult
import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import java.util.UUID

/**
 * Profile store backed by the user agent. Failed lookups of the current profile are reported to metrics.
 */
public class createMetrics(private val platform: NetflixPlatform,
                                        private val agent: UserAgent,
                                        private val profileData: com.netflix.mediaclient.service.putMetric,
                                        private val sdkConfig: SdkConfigAgent,
                                        logger: ClLogger,
                                        private val logSink: com.netflix.games.a.getMetric,
                                        private val tag: String = "ProfileStoreImpl") :
  com.netflix.games.a.diff,
  toString {
  /**
   * The same instance goes into every credential object that diff() builds and also records the
   * error results of diff() itself.
   */
  private val errorMetrics = com.netflix.nfgsdk.internal.playeridentity.CompositeMetrics(logger)

  override fun diff(): NetflixResult<CurrentProfile> {
    val profile: UserProfile? = agent.currentProfile
    // The session id of profileData, read directly (it was resolved through reflection).
    // This runs before the platform check, so a failure here is thrown from diff().
    val serviceInfo = profileData.getSessionId()
    // A new id is made on every call, but it is used only when the result carries an error.
    val correlationId = UUID.randomUUID().toString()
    // Branches are checked in order, so an uninitialized platform gives code -2 even when no
    // profile is selected; -3 covers both a null profile and a pending profile gate or menu.
    val result: NetflixResult<CurrentProfile> = when {
      platform.putMetric().not() -> set("getCurrentProfile() returned platform not initialized")
        .let { NetflixResult.withError(-2, "Platform not initialized") }
      profile == null || agent.shouldShowProfileGateOrMenu() -> set("getCurrentProfile() No profile was selected")
        .let { NetflixResult.withError(-3, "No profile was selected") }
      else -> {
        // The cast requires profileData to also be a setIsValid, or diff() throws
        // ClassCastException.
        val legacyCredentials = com.netflix.games.player.profiles.putMetric(
          profile.gamerProfileId,
          profile.gamerAccessToken,
          errorMetrics,
          profileData as com.netflix.nfgsdk.internal.g.setIsValid,
          sdkConfig)

        // legacyCredentials must also be a set, or this cast throws.
        NetflixResult.withData(com.netflix.games.player.profiles.getMetric(
          profile.ucid,
          profile.fullHandle,
          profile.gamePreferredLanguage,
          legacyCredentials as set))
      }
    }

    // Only error results are recorded, tagged with the correlation id and the session id read at
    // the top.
    result.error?.let { error -> errorMetrics.putMetric(correlationId, serviceInfo, error) }
    return result
  }

  override fun putMetric(): String = tag

  /**
   * The language goes straight to the user agent with no checks here.
   */
  override fun putMetric(language: String) {
    agent.setPreferredLanguage(language)
  }

  override fun set(): com.netflix.games.a.getMetric = logSink

  public companion object CompositeMetrics
}

/*
 * Looks up player identities for a set of ids and sets or resets the current profile's preferred
 * language, turning exceptions from each remote call into error results. Each public call logs a
 * start event and an end event through ClLogger, keyed by the session id from languageProvider
 * and, for language calls, by a fresh request id. When a language call fails with code -7, the
 * requested value is stored in tokenManager under the current profile guid and the call reports
 * success instead. A network callback registered at construction hands this service to
 * NetworkAvailableListener.
 */
package app.profiles

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.SystemClock
import app.accountstatus.ProfilesFetcher
import app.agent.BaseAgent
import app.auth.GameSessionController
import app.text.CrashListener
import core.GameLogger
import com.netflix.cl.Logger as ClLogger
import com.netflix.cl.model.event.discrete.game.GetPlayerIdentitiesRequest
import com.netflix.cl.model.event.discrete.game.GetPlayerIdentitiesResponse
import com.netflix.cl.model.event.discrete.game.mobile.PreferredLanguageReset
import com.netflix.cl.model.event.discrete.game.mobile.PreferredLanguageResetCached
import com.netflix.cl.model.event.discrete.game.mobile.PreferredLanguageResetEnd
import com.netflix.cl.model.event.discrete.game.mobile.PreferredLanguageSet
import com.netflix.cl.model.event.discrete.game.mobile.PreferredLanguageSetCached
import com.netflix.cl.model.event.discrete.game.mobile.PreferredLanguageSetEnd
import com.netflix.cl.model.game.PlayerIdentity
import com.netflix.cl.model.game.PlayerIdentityResult
import com.netflix.cl.model.game.PlayerIdentityServiceStatus
import com.netflix.cl.model.game.PlayerStatus
import com.netflix.games.NetflixResult
import com.netflix.games.player.profiles.PlayerId
import com.netflix.games.player.profiles.ProfileResult
import com.netflix.games.player.profiles.ProfileService
import com.netflix.games.util.Logger
import com.netflix.games.util.LoggingContext
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.AppContextHolder
import com.netflix.nfgsdk.internal.playeridentity.network.ResetPreferredLanguage
import com.netflix.nfgsdk.internal.playeridentity.network.SetPreferredLanguage
import java.util.UUID

/**
 * userAgent must be a BaseAgent, because both tokenManager and init cast it and would throw
 * ClassCastException otherwise.
 */
class ProfileServiceImpl(
  val platform: NetflixPlatform,
  val userAgent: UserAgent,
  val languageProvider: GameSessionController,
  eventLogger: CrashListener,
  logger: GameLogger,
  source: String
) : ProfileService, LoggingContext {
  override val logger: Logger = logger

  override val tag: String
    get() = StringDecoder.decode("")

  val profileEvents: CrashListener = eventLogger

  /**
   * Receives this instance through ProfileFetcher and LanguageFetcher while construction is still
   * under way, before the network callback in init is registered.
   */
  val tokenManager = TokenManager(
    AppContextHolder((userAgent as BaseAgent).clientContext.context),
    userAgent,
    ProfileFetcher(this),
    LanguageFetcher(this)
  )

  /**
   * The request matches only networks that offer internet capability, and NetworkAvailableListener
   * gets this service.
   */
  init {
    ((userAgent as BaseAgent).clientContext.context.getSystemService(ConnectivityManager::class.java) as ConnectivityManager)
      .registerNetworkCallback(
        NetworkRequest.Builder()
          .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
          .build(),
        NetworkAvailableListener(this)
      )
  }

  companion object

  /**
   * The error is logged first. An IllegalStateException becomes code -2 and any other exception
   * becomes -1, and both carry the exception message.
   */
  fun getError(exception: Exception): NetflixResult<Any?> {
    logError(StringDecoder.decode("") + exception.message)

    return when (exception) {
      is IllegalStateException -> {
        NetflixResult.withError(
          -2,
          exception.message
        )
      }

      else -> {
        NetflixResult.withError(
          -1,
          exception.message
        )
      }
    }
  }

  /**
   * Passes the given value to SetPreferredLanguage(...).save(), and any exception becomes a result
   * via getError, so setPreferredLanguage only ever sees results.
   */
  suspend fun fetchProfileById(
    guid: String
  ): NetflixResult<Any?> {
    return try {
      SetPreferredLanguage(userAgent, guid).save()
    } catch (exception: Exception) {
      getError(exception)
    }
  }

  /**
   * Wraps ResetPreferredLanguage.reset() the same way for resetPreferredLanguage.
   */
  suspend fun fetchCurrent(): NetflixResult<Any?> {
    return try {
      ResetPreferredLanguage(userAgent).reset()
    } catch (exception: Exception) {
      getError(exception)
    }
  }

  override suspend fun fetchProfiles(
    playerIds: Set<PlayerId>
  ): NetflixResult<Any?> {
    val ids = playerIds.map { it.value }
    val sessionId = languageProvider.getSessionId()
    ClLogger.INSTANCE.logEvent(
      GetPlayerIdentitiesRequest(
        ids.toTypedArray(),
        sessionId
      )
    )
    // If the platform is not ready, no request is made and the result is -2. The response event
    // below reports that as errorPlatformNotInitialized, the same as an IllegalStateException
    // thrown by the fetch.
    val result = if (!platform.isReady()) {
      NetflixResult.withError(
        -2, StringDecoder.decode("")
      )
    } else {
      try {
        ProfilesFetcher(userAgent, ArrayList(ids)).fetchProfiles()
      } catch (exception: Exception) {
        getError(exception)
      }
    }

    // Codes -2, -7, -2001 and -1 map to their named statuses. Any other non-null error, for
    // example -5, is errorUnknown, and a null error is ok.
    ClLogger.INSTANCE.logEvent(
      GetPlayerIdentitiesResponse(
        when (result.error?.code) {
          -2 -> {
            PlayerIdentityServiceStatus.errorPlatformNotInitialized
          }

          -7 -> {
            PlayerIdentityServiceStatus.errorNetwork
          }

          -2001 -> {
            PlayerIdentityServiceStatus.errorLimitExceeded
          }

          -1 -> {
            PlayerIdentityServiceStatus.errorUnknown
          }

          else -> {
            if (result.error == null) {
              PlayerIdentityServiceStatus.ok
            } else {
              PlayerIdentityServiceStatus.errorUnknown
            }
          }
        },
        (result.data as Map<*, *>?)?.values
          ?.map { value ->
            val profileResult = value as ProfileResult
            // A missing profile gives a null identity, and codes -2002 and -2003 become notFound
            // and unavailable. Any other error counts as ok. Null data gives an empty array. The
            // casts to Map and ProfileResult sit outside any try, so other data types would throw
            // here.
            PlayerIdentityResult(
              profileResult.profile?.let { PlayerIdentity(it.playerId) },
              when (profileResult.error?.code) {
                -2002 -> PlayerStatus.notFound
                -2003 -> PlayerStatus.unavailable
                else -> PlayerStatus.ok
              }
            )
          }
          ?.toTypedArray()
          ?: emptyArray(),
        sessionId
      )
    )

    return result
  }

  override suspend fun setPreferredLanguage(
    language: String
  ): NetflixResult<Any?> {
    // requestId links the set, cached and end events, and startTime feeds the duration in the end
    // event.
    val requestId = UUID.randomUUID().toString()
    val startTime = SystemClock.elapsedRealtime()

    ClLogger.INSTANCE.logEvent(
      PreferredLanguageSet(
        language,
        requestId,
        languageProvider.getSessionId()
      )
    )

    // Any token already stored for the current profile is removed before the request, whatever the
    // request's outcome.
    userAgent.currentProfileGuid?.let {
      tokenManager.removeToken(it)
    }

    var fromCache = false
    var result = fetchProfileById(language)
    // Only code -7 triggers the fallback, and other errors are returned unchanged. With a current
    // profile guid, the language is kept as a LanguageProfileKey in both loadToken and storeToken,
    // and the call then returns the language as data with fromCache true. Without a guid the
    // result becomes error -3.
    if (result.error?.code == -7) {
      val guid = userAgent.currentProfileGuid

      result = if (guid != null) {
        fromCache = true
        val token = LanguageProfileKey(
          languageSetTo = language,
          profileGuid = guid
        )
        tokenManager.loadToken.set(token)
        tokenManager.storeToken(token)

        ClLogger.INSTANCE.logEvent(
          PreferredLanguageSetCached(
            language,
            requestId,
            languageProvider.getSessionId()
          )
        )
        NetflixResult.withData(language)
      } else {
        logError(
          StringDecoder.decode("")
        )
        NetflixResult.withError(
          -3,
          StringDecoder.decode("")
        )
      }
    }

    // On success the error message and code string are null. The duration is the elapsed
    // milliseconds since startTime.
    ClLogger.INSTANCE.logEvent(
      PreferredLanguageSetEnd(
        language,
        result.error?.message,
        fromCache,
        1L,
        result.error?.code?.toString(),
        SystemClock.elapsedRealtime() - startTime,
        requestId,
        languageProvider.getSessionId()
      )
    )

    return result
  }

  /**
   * Mirrors setPreferredLanguage, except that the request event is logged before startTime is
   * taken, so the reported duration excludes that logging.
   */
  override suspend fun resetPreferredLanguage(): NetflixResult<Any?> {
    val requestId = UUID.randomUUID().toString()
    ClLogger.INSTANCE.logEvent(
      PreferredLanguageReset(
        requestId,
        languageProvider.getSessionId()
      )
    )

    val startTime = SystemClock.elapsedRealtime()

    userAgent.currentProfileGuid?.let {
      tokenManager.removeToken(it)
    }

    var fromCache = false
    var result = fetchCurrent()
    if (result.error?.code == -7) {
      val guid = userAgent.currentProfileGuid

      result = if (guid != null) {
        fromCache = true

        val token = LanguageProfileKey(languageSetTo = "", profileGuid = guid)
        tokenManager.loadToken.set(LanguageProfileKey(languageSetTo = "", profileGuid = guid))
        tokenManager.storeToken(token)

        ClLogger.INSTANCE.logEvent(
          PreferredLanguageResetCached(
            requestId,
            languageProvider.getSessionId()
          )
        )

        // On the cached path the data is the current profile's gameDefaultLanguage, or a fixed
        // fallback string when there is no current profile object.
        NetflixResult.withData(
          userAgent.currentProfile?.gameDefaultLanguage ?: StringDecoder.decode("")
        )
      } else {
        logError(
          StringDecoder.decode("")
        )
        NetflixResult.withError(
          -3,
          StringDecoder.decode(""),
        )
      }
    }

    ClLogger.INSTANCE.logEvent(
      PreferredLanguageResetEnd(
        result.error?.message,
        fromCache,
        1L,
        result.error?.code?.toString(),
        SystemClock.elapsedRealtime() - startTime,
        requestId,
        languageProvider.getSessionId()
      )
    )

    return result
  }
}

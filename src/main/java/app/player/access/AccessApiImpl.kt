/*
 * Adapts the public access API onto PlayerAccessManager. Asynchronous requests launch coroutines
 * in the injected context and hand the callback to a helper coroutine. Button, handler and reset
 * calls cast the stored manager back to PlayerAccessManager and act on it directly. The casts hold
 * because the constructor accepts only a PlayerAccessManager and the field is never reassigned.
 */
package app.player.access

import android.app.Activity
import com.netflix.games.Callback
import com.netflix.games.NetflixResult
import com.netflix.games.player.access.AccessApi
import com.netflix.games.player.access.EventHandler
import com.netflix.games.player.access.PlayerAccessEvent
import com.netflix.games.player.access.PlayerAccessInfo
import com.netflix.games.player.access.set
import com.netflix.games.util.Logger
import com.netflix.games.util.LoggingContext
import com.netflix.mediaclient.Log
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import core.GameLogger

class AccessApiImpl(
    manager: PlayerAccessManager,
    logger: GameLogger,
    name: String,
    private val scopeContext: CoroutineContext
) : AccessApi, set, LoggingContext, CoroutineScope {
  internal val manager: AccessManagerApi = manager
  override val logger: Logger = logger
  private val mutex = Mutex()

  /**
   * Every launch in this class runs in scopeContext, so launched requests live and end with
   * whatever Job that context carries.
   */
  override val coroutineContext: CoroutineContext
    get() = scopeContext

  override fun getPlayerAuthorizationCode(callback: Callback<String>) {
    // Returns at once; the callback goes to FetchAndLogCoroutine inside the launched coroutine.
    launch {
      FetchAndLogCoroutine(this@AccessApiImpl, callback).fetchAndLog()
    }
  }

  override fun hideNetflixAccessButton(activity: Activity) {
    with(manager as PlayerAccessManager) {
      Log.d(StringDecoder.decode(""), StringDecoder.decode("") + activity)
      appContext.sdkUiApi.hideNetflixMenuButton(activity)
    }
  }

  override fun registerEventHandler(eventHandler: EventHandler) {
    with(manager as PlayerAccessManager) {
      eventPublisher.handlers.add(eventHandler)
      // A handler registered late gets the last event replayed at once, but only if some event has
      // been recorded. After set() clears both slots, nothing is replayed.
      if (accessEvent.current != null || accessEvent.previous != null) {
        eventHandler.onPlayerAccessChanged(accessEvent)
      }
    }
  }

  override fun requestPlayerAccess(callback: Callback<PlayerAccessInfo>) {
    launch {
      PlayerAccessCoroutine(this@AccessApiImpl, callback).fetchAndNotify()
    }
  }

  override fun showNetflixAccessButton(activity: Activity) {
    with(manager as PlayerAccessManager) {
      Log.d(StringDecoder.decode(""), StringDecoder.decode("") + activity)
      appContext.sdkUiApi.showNetflixMenuButton(userAgent, activity, 2)
    }
  }

  override fun showNetflixAccessUIIfNecessary() {
    launch {
      val accessManager = manager as PlayerAccessManager
      // The dialog check runs on the IO dispatcher, so the scope's own dispatcher is not held
      // while it works.
      withContext(Dispatchers.IO) { accessManager.showAccessDialogIfNecessary() }
    }
  }

  override fun unregisterEventHandler(eventHandler: EventHandler) {
    with(manager as PlayerAccessManager) {
      eventPublisher.handlers.remove(eventHandler)
    }
  }

  override suspend fun diff() {
    // Unlike the request methods, this suspends in the caller's coroutine until the refresh action
    // finishes instead of launching a new one.
    RefreshAccessStateAction(manager as PlayerAccessManager, false).execute()
  }

  override fun set() {
    (manager as PlayerAccessManager).accessEvent = PlayerAccessEvent(null, null)
  }

  override val tag: String
    get() = StringDecoder.decode("")

  /**
   * Passes the result through unchanged so it can wrap a return expression; only a non-null error
   * is logged.
   */
  fun <T> logFailure(result: NetflixResult<T>): NetflixResult<T> {
    result.error?.let { logError(StringDecoder.decode("") + it) }
    return result
  }

  companion object
}

/*
 * Fetches a player auth code on whatever dispatcher the caller is using and passes the outcome
 * through accessApi.logFailure. It then switches to the main dispatcher and hands the result to
 * the callback through NotifyStringCallbackCoroutine.
 */
package app.player.access

import com.netflix.games.Callback
import app.activity.wait.ElapsedClock
import app.auth.GameSessionController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Coroutine body that fetches an auth code, logs a failed result and passes the result to the callback.
 */
internal class FetchAndLogCoroutine(
    private val accessApi: AccessApiImpl,
    private val callback: Callback<String>
) {
    suspend fun fetchAndLog() {
        // The cast throws ClassCastException unless manager is a PlayerAccessManager. A null
        // identityProvider gives a null session id, but a non-null provider of another type
        // throws.
        val accessManager = accessApi.manager as PlayerAccessManager
        val result = accessApi.logFailure(
            PlayerAuthCodeRequest(
                accessManager.eventLogger,
                (accessManager.identityProvider as GameSessionController?)?.getSessionId(),
                ElapsedClock()
            ).fetchAuthCode(
                accessManager.userAgent
            )
        )
        // The callback is always invoked on the main dispatcher.
        withContext(Dispatchers.Main) {
            NotifyStringCallbackCoroutine(callback, result).notifyCallback()
        }
    }
}

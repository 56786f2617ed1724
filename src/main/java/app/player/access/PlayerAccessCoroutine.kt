/*
 * Refreshes player access state on the IO dispatcher, then delivers the result to the callback on
 * the main dispatcher. This keeps the refresh off the main thread while the callback always runs
 * on it.
 */
package app.player.access

import com.netflix.games.Callback
import com.netflix.games.player.access.PlayerAccessInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Coroutine that fetches player access information and notifies a callback.
 */
internal class PlayerAccessCoroutine(
    private val accessApi: AccessApiImpl,
    private val callback: Callback<PlayerAccessInfo>
) {
    suspend fun fetchAndNotify() {
        // Throws ClassCastException if manager is not a PlayerAccessManager.
        val accessManager = accessApi.manager as PlayerAccessManager
        val result = withContext(Dispatchers.IO) {
            RefreshAccessStateAction(accessManager, false).execute()
        }
        withContext(Dispatchers.Main) {
            NotifyPlayerAccessCoroutine(callback, result).notifyCallback()
        }
    }
}

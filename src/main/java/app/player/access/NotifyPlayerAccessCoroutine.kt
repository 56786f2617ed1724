/*
 * Holds a callback together with its PlayerAccessInfo result and delivers it when notifyCallback
 * runs. PlayerAccessCoroutine calls it on the main dispatcher.
 */
package app.player.access

import com.netflix.games.Callback
import com.netflix.games.NetflixResult
import com.netflix.games.player.access.PlayerAccessInfo

/**
 * Notifies a PlayerAccessInfo callback with a NetflixResult.
 */
internal class NotifyPlayerAccessCoroutine(
    private val callback: Callback<PlayerAccessInfo>,
    private val result: NetflixResult<PlayerAccessInfo>
) {
    fun notifyCallback() {
        callback.onResult(result)
    }
}

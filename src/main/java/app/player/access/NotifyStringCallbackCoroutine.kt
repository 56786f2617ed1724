package app.player.access

import com.netflix.games.Callback
import com.netflix.games.NetflixResult

/**
 * Notifies a String callback with a NetflixResult.
 */
internal class NotifyStringCallbackCoroutine(
    private val callback: Callback<String>,
    private val result: NetflixResult<String>
) {
    fun notifyCallback() {
        callback.onResult(result)
    }
}

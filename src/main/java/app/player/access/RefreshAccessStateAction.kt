package app.player.access

import android.os.SystemClock
import com.netflix.games.NetflixResult
import com.netflix.games.player.access.PlayerAccessInfo
import java.util.UUID

/**
 * Checks the player's access again (under the manager's lock), opens the flow the result calls for
 * and logs the end of the request.
 */
internal class RefreshAccessStateAction(
    private val manager: PlayerAccessManager,
    private val showUi: Boolean
) {
    suspend fun execute(): NetflixResult<PlayerAccessInfo> {
        val checkId = UUID.randomUUID().toString()
        val startTime = SystemClock.elapsedRealtime()
        val result = manager.fetchAccessLocked(StringDecoder.decode(""))
        val info = manager.handleAccessStatus(result, showUi)
        manager.logPlayerAccessEnd(result, SystemClock.elapsedRealtime() - startTime, checkId, showUi)
        return info
    }
}

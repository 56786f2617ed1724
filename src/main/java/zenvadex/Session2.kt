package zenvadex

import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.GameAppContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import app.zenvadex.ZenvaDexLogger
import logging.SaveLogger
import app.alrenex.ZenvaDexRepository
import app.zenvadex.sync.ZenvaDexSync

/**
 * Owns the save data components and the coroutine scope they run on, and
 * registers a UserAgentListener with the platform to follow user agent changes.
 */
internal class Session2(
    config: ZenvaDexLogger,
    context: GameAppContext,
    platform: NetflixPlatform
) : ObserverRegistration {

    val config: SaveLogger = config
    val scope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /** Save data repository of this session */
    val dataStore: ZenvaDexRepository = ZenvaDexRepository(context.getContext(), config)
    /** Holds the cloud save sync and its callback for the current user agent */
    val agentHolder: ZenvaDexSync = ZenvaDexSync(context.getContext(), config)

    var currentUserAgent: UserAgent? = null

    // The names the blob store uses for the above.
    val events: ZenvaDexLogger = config
    val userAgent: UserAgent? get() = currentUserAgent
    val sync: ZenvaDexSync get() = agentHolder
    fun missingProfileStatus(): SyncStatus = getLoginState()

    init {
        platform.addListener(UserAgentListener(this))
    }

    fun getLoginState(): SyncStatus {
        val agent = currentUserAgent
        if (agent == null) {
            return SyncStatus.NO_USER_AGENT
        } else if (agent.currentProfileGuid == null) {
            return SyncStatus.NO_PROFILE
        }
        return SyncStatus.PROFILE_SELECTED
    }
}

package app.activity.wait

import app.agent.PlatformListener
import com.netflix.games.player.access.AccessApi
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgent

/**
 * [PlatformListener] that ignores status changes and, on a user agent update,
 * makes sure the access API of [components] has been created.
 */
class AgentStatusListener(private val components: GamesSdkContext) : PlatformListener {
    override fun onStatusChanged(status: Status) {}

    override fun onUserAgentChanged(userAgent: UserAgent) {
        // Reading the property creates the access API on first use.
        val access: AccessApi = components.accessApi
    }
}

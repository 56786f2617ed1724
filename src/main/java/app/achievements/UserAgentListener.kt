/*
 * Turns user status callbacks into achievement refreshes, each launched in its own IO scope so the
 * listener's thread does not wait on the sync.
 */
package app.achievements

import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Syncs the achievements again when the player logs in or changes profile. */
class UserAgentListener(
    private val continuation: InitializeContinuation,
    private val agent: UserAgent,
) : UserStatusListener {
    override fun onLogin() {
        CoroutineScope(Dispatchers.IO).launch { continuation.refreshState(agent) }
    }

    override fun onLogout(logoutReason: UserAgent.LogoutReason) {}

    override fun onProfileChange(success: Boolean) {
        // Only a successful profile change refreshes; a failed one and a logout start nothing.
        if (success) {
            CoroutineScope(Dispatchers.IO).launch { continuation.refreshState(agent) }
        }
    }
}

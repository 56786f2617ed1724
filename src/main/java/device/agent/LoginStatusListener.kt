/*
 * Starts a background config sync on login or on a successful profile change, each in a new IO
 * coroutine scope. Logout does nothing.
 */
package device.agent

import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LoginStatusListener(private val app: DeviceAgent) : UserStatusListener {
    /**
     * Called when the user logs in.
     */
    override fun onLogin() {
        // Launches and returns at once, so the callback never waits on the network sync.
        CoroutineScope(Dispatchers.IO).launch {
            SyncCoroutine.run(SyncTrigger.LoginTrigger, app)
        }
    }

    override fun onLogout(reason: UserAgent.LogoutReason) {}
    override fun onProfileChange(success: Boolean) {
        if (success) {
            CoroutineScope(Dispatchers.IO).launch {
                SyncCoroutine.run(SyncTrigger.ProfileChangeTrigger, app)
            }
        }
    }
}

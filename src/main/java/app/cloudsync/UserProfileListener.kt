/*
 * Reacts to a successful profile change by logging and launching a background coroutine that asks
 * the repository to request a handle for the user agent. Login and logout are ignored. The
 * companion fills the three string fields when the class loads.
 */
package app.cloudsync

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UserProfileListener(
    private val repository: AutoHandleManager,
    private val userAgent: UserAgent
) : UserStatusListener {
    override fun onLogout(logoutReason: UserAgent.LogoutReason) {}
    override fun onLogin() {}

    override fun onProfileChange(success: Boolean) {
        if (success) {
            Log.a(logTag, logMessage)
            // Each call makes a new IO scope, and the callback returns without waiting.
            CoroutineScope(Dispatchers.IO).launch {
                repository.requestHandleIfNeeded(userAgent, profileName)
            }
        }
    }
    companion object {
        private lateinit var profileName: String
        private lateinit var logTag: String
        private lateinit var logMessage: String

        /**
         * Filling the fields here sets them before any callback reads them.
         */
        init {
            initStrings(false)
        }

        @JvmStatic
        fun initStrings(manuallyTriggered: Boolean) {
            // A true flag only runs the same assignments twice.
            if (manuallyTriggered) {
                initStrings(false)
            }
            logTag = AutoHandleManager.xorText("")
            logMessage = AutoHandleManager.xorText("")
            profileName = AutoHandleManager.xorText("")
        }
    }
}

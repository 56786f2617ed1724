/*
 * Forwards user session events to StatsManager, writing each one to the debug log first. A login
 * calls scheduleCleanup. A logout calls cancelAllPending with -3, and a successful profile change
 * calls cancelAllPending with -4.
 */
package app.session2

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener

class ServiceUserStatusListener(private val service: StatsManager) : UserStatusListener {
    /**
     * Companion object for static members.
     */
    companion object {
        lateinit var profileChangePrefix: String
        lateinit var logTag: String
        lateinit var msgLogin: String
        lateinit var msgLogout: String

        @JvmStatic
        fun initStrings(z: Boolean) {
            if (z) {
                initStrings(false)
            }
            profileChangePrefix = SubmitStatResultLogger.decodeString("")
            logTag = SubmitStatResultLogger.decodeString("")
            msgLogin = SubmitStatResultLogger.decodeString("")
            msgLogout = SubmitStatResultLogger.decodeString("")
        }

        init {
            initStrings(false)
        }
    }

    override fun onLogin() {
        Log.debug(logTag, msgLogin)
        service.scheduleCleanup()
    }

    /**
     * The logout reason is never consulted, so every reason leads to the same cancellation.
     */
    override fun onLogout(reason: UserAgent.LogoutReason) {
        Log.debug(logTag, msgLogout)
        service.cancelAllPending(-3)
    }

    override fun onProfileChange(success: Boolean) {
        Log.debug(logTag, profileChangePrefix + success)
        // A failed profile change leaves pending requests untouched; only the flag is logged.
        if (success) {
            service.cancelAllPending(-4)
        }
    }
}

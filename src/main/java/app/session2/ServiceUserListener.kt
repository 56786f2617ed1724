/*
 * Platform listener that connects StatsManager to the user's sign-in state. A status change is
 * only written to the error log. A new UserAgent is stored on the manager, and a fresh
 * ServiceUserStatusListener is created and registered with that agent. That listener then reacts
 * to login, logout and profile events.
 */
package app.session2

import app.agent.PlatformListener
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgent

class ServiceUserListener(private val service: StatsManager) : PlatformListener {
    /**
     * Companion object for static members.
     */
    companion object {
        lateinit var nullMsgStatus: String
        lateinit var nullMsgAgent: String
        lateinit var logTag: String
        lateinit var uninitializedMsg: String
        lateinit var nullMsgListener: String
        lateinit var msgLoggedIn: String
        lateinit var strPrefix: String

        @JvmStatic
        fun initStrings(z: Boolean) {
            if (z) {
                initStrings(false)
            }
            nullMsgStatus = SubmitStatResultLogger.decodeString("")
            nullMsgAgent = SubmitStatResultLogger.decodeString("")
            logTag = SubmitStatResultLogger.decodeString("")
            uninitializedMsg = SubmitStatResultLogger.decodeString("")
            nullMsgListener = SubmitStatResultLogger.decodeString("")
            msgLoggedIn = SubmitStatResultLogger.decodeString("")
            strPrefix = SubmitStatResultLogger.decodeString("")
        }

        init {
            initStrings(false)
        }
    }

    override fun onStatusChanged(status: Status) {
        Log.error(logTag, strPrefix + status)
    }

    override fun onUserAgentChanged(userAgent: UserAgent) {
        service.userAgent = userAgent
        Log.debug(logTag, msgLoggedIn)
        // Each call replaces service.userStatusListener with a new instance before registering it.
        // The !! on the next line relies on both properties having just been assigned.
        service.userStatusListener = ServiceUserStatusListener(service)
        service.userAgent!!.addListener(service.userStatusListener!!)
    }
}

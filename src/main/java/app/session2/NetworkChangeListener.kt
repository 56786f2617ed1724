/*
 * Listens for the platform's network-available callback and then asks StatsManager to schedule a
 * send for the current profile.
 */
package app.session2

import android.net.ConnectivityManager
import android.net.Network
import com.netflix.mediaclient.Log

class NetworkChangeListener(private val manager: StatsManager) : ConnectivityManager.NetworkCallback() {

    companion object {
        lateinit var networkParamMessage: String
        lateinit var logTag: String
        lateinit var logMessage: String

        init {
            initStrings(initializing = false)
        }

        fun initStrings(initializing: Boolean) {
            if (initializing) {
                initStrings(false)
            }
            networkParamMessage = SubmitStatResultLogger.decodeString("")
            logTag = SubmitStatResultLogger.decodeString("")
            logMessage = SubmitStatResultLogger.decodeString("")
        }
    }

    /**
     * Nothing is scheduled when the manager has no user agent or the agent has no current profile.
     * The debug log is written in either case.
     */
    override fun onAvailable(network: Network) {
        Log.debug(logTag, logMessage)
        val agent = manager.userAgent
        val profileId = agent?.currentProfileGuid ?: return
        manager.scheduleProfileSend(profileId)
    }
}

/*
 * Timer task that, when it fires, writes a debug message and looks up requestId in the
 * StatsManager's pending map. If an entry is still there, the task completes it through
 * handleResult with error code -6 and the same message, passing the entry's stat. If the entry is
 * already gone, the task only logs.
 */
package app.session2

import com.netflix.games.NetflixResult
import com.netflix.mediaclient.Log
import java.util.TimerTask

class ServiceTimeoutTask(private val service: StatsManager, private val requestId: String) : TimerTask() {
    /**
     * Companion object for static members.
     */
    companion object {
        lateinit var timeoutMsg: String
        lateinit var logTag: String

        @JvmStatic
        fun initStrings(z: Boolean) {
            if (z) {
                initStrings(false)
            }
            timeoutMsg = SubmitStatResultLogger.decodeString("")
            logTag = SubmitStatResultLogger.decodeString("")
        }

        init {
            initStrings(false)
        }
    }

    override fun run() {
        Log.debug(logTag, timeoutMsg)
        val request = service.pending[requestId]
        if (request != null) {
            service.handleResult(NetflixResult.withError(-6, timeoutMsg), request.stat)
        }
    }
}

/*
 * Holds the mutable session id, its start time and a fixed five-minute timeout that SessionTracker
 * reads and updates. It also holds a log tag that is decoded when the class loads.
 */
package app.auth

import android.content.Context
import java.util.concurrent.TimeUnit

class TimedIdCache(val context: Context) {

    val logTag: String = logTagName
    val timeoutMillis: Long = TimeUnit.MINUTES.toMillis(5L)
    var startTime: Long = 0L
    var sessionId: String? = null

    companion object {
        private lateinit var logTagName: String

        fun initStrings(alt: Boolean) {
            if (alt) initStrings(false)
            logTagName = ControllerListener.decodeString("")
        }

        init {
            initStrings(false)
        }
    }
}

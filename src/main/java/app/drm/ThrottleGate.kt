/*
 * Decides whether a DRM status should be suppressed because a matching status was seen recently.
 * Only statuses in a fixed ordinal set are considered. For those, the last elapsed-realtime
 * timestamp is kept in shared preferences under backoffKey and compared against the 15-minute
 * window from ErrorReporter. clearBackoff removes the stored time, so the next matching status is
 * not throttled.
 */
package app.drm

import android.content.Context
import android.os.SystemClock
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.util.PrefsHelper

class ThrottleGate {

    companion object {
        lateinit var backoffKey: String
        lateinit var contextParamMessage: String
        lateinit var statusParamMessage: String

        init {
            initStrings(initializing = false)
        }

        fun initStrings(initializing: Boolean) {
            if (initializing) {
                initStrings(false)
            }
            backoffKey = ProvisionCallback.decryptString("")
            contextParamMessage = ProvisionCallback.decryptString("")
            statusParamMessage = ProvisionCallback.decryptString("")
        }

        @JvmStatic
        fun clearBackoff(context: Context) {
            PrefsHelper.remove(context, backoffKey)
        }
    }

    fun getBackoffMillis(): Long = ErrorReporter.backoffMillis

    /**
     * Non-matching statuses return before preferences are touched, so they neither read nor
     * refresh the stored time.
     */
    fun shouldThrottle(context: Context?, statusCode: StatusCode): Boolean {
        if (!isThrottledStatus(statusCode)) {
            return false
        }
        return isWithinBackoff(context)
    }

    private fun isThrottledStatus(statusCode: StatusCode): Boolean {
        // matched by enum ordinal
        return when (statusCode.ordinal) {
            57,
            58,
            59 -> true
            else -> false
        }
    }

    private fun isWithinBackoff(context: Context?): Boolean {
        if (context == null) {
            return false
        }
        val now = SystemClock.elapsedRealtime()
        val lastTime = PrefsHelper.getLong2(context, backoffKey, 0L)
        // The current time is stored on every call that has a context, including throttled ones,
        // so repeated matching statuses keep pushing the window forward. Example: stored 1,000,000
        // ms and now 1,500,000 ms gives 1,500,000 < 1,000,000 + 900,000, so the call throttles and
        // stores 1,500,000.
        PrefsHelper.putLong(context, backoffKey, now)
        // Zero means nothing is stored yet, which is also the state after clearBackoff, so the
        // first matching status is never throttled.
        if (lastTime == 0L) {
            return false
        }
        return now < lastTime + getBackoffMillis()
    }
}

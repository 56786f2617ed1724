/*
 * Value holder that pairs a stat-submission callback with its Stat and the TimerTask tied to it.
 * It defines its own equality, hashing and text form over those three fields. Two requests are
 * equal only when all three fields are equal by equals, and hashCode combines the same three
 * fields, so the two stay consistent when instances are used as map keys or set elements.
 */
package app.session2

import com.netflix.games.Callback
import com.netflix.games.progression.stats.SubmitStatRecordResult
import com.netflix.games.progression.stats.db.Stat
import java.util.TimerTask

internal class PendingStatRequest(
        val callback: Callback<SubmitStatRecordResult>,
        val stat: Stat,
        val timerTask: TimerTask
) {
    companion object {
        lateinit var nullMsgCallback: String
        lateinit var sepTask: String
        lateinit var nullMsgStat: String
        lateinit var strPrefix: String
        lateinit var sepEnd: String
        lateinit var nullMsgTask: String

        @JvmStatic
        fun initStrings(z: Boolean) {
            if (z) {
                initStrings(false)
            }
            nullMsgCallback = SubmitStatResultLogger.decodeString("")
            sepTask = SubmitStatResultLogger.decodeString("")
            nullMsgStat = SubmitStatResultLogger.decodeString("")
            strPrefix = SubmitStatResultLogger.decodeString("")
            sepEnd = SubmitStatResultLogger.decodeString("")
            nullMsgTask = SubmitStatResultLogger.decodeString("")
        }

        init {
            initStrings(false)
        }
    }

    /**
     * The output is strPrefix, callback, sepTask, stat, sepEnd, timerTask and a closing
     * parenthesis; the nullMsg fields play no part here.
     */
    override fun toString(): String {
        return strPrefix + callback + sepTask + stat + sepEnd + timerTask + ")"
    }

    override fun hashCode(): Int {
        // This is the usual 31-multiplier fold: for hashes c, s and t the result is (c*31 + s)*31
        // + t. For example, 1, 2 and 3 give (31+2)*31+3 = 1026, and overflow wraps silently.
        return (((callback.hashCode() * 31) + stat.hashCode()) * 31) + timerTask.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // The is-check also returns false for null.
        if (other !is PendingStatRequest) {
            return false
        }
        val pendingRequest = other
        if (this.callback != pendingRequest.callback) {
            return false
        }
        if (this.stat != pendingRequest.stat) {
            return false
        }
        if (this.timerTask != pendingRequest.timerTask) {
            return false
        }
        return true
    }
}

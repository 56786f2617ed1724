/*
 * Supplies a session id that expires after the cache's timeout, plus a running duration measured
 * on the server clock. The id lives in a TimedIdCache. Reading sessionId clears it once the
 * timeout has passed since the cache's start time, and otherwise creates one on first use,
 * preferring a value stored in preferences.
 */
package app.auth

import android.content.Context
import app.achievements.DebugLog
import app.context.AppContextHolder
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.PrefsHelper
import com.netflix.mediaclient.util.ServerTimeClock
import java.util.UUID

class SessionTracker(context: Context) {

    val idCache = TimedIdCache(context)
    val deviceStore = AppContextHolder(context)
    var startTime: Long = 0L
    var baseDuration: Long = 0L

    val sessionId: String?
        get() {
            val cache = idCache
            // With no start time, elapsed stays 0 and the id never expires. For example, a start
            // of 1000 and a server time of 301000 give 300000, which equals the five-minute
            // timeout and clears the id.
            val elapsed = if (cache.startTime > 0L) ServerTimeClock.getServerTime() - cache.startTime else 0L
            // Once expired, every read returns null until the cache's startTime changes, because
            // this branch never creates a new id.
            if (elapsed >= cache.timeoutMillis) {
                cache.sessionId = null
            } else if (cache.sessionId == null) {
                cache.sessionId = UUID.randomUUID().toString()
                // A stored id takes precedence over the freshly generated one
                val stored = PrefsHelper.getString2(cache.context, prefKey, null)
                if (stored != null) {
                    Log.d(cache.logTag, logPrefix + stored)
                    cache.sessionId = stored
                }
                DebugLog.appendAndLog(StringBuilder(sessionLogPrefix), cache.sessionId, cache.logTag)
            }
            return cache.sessionId
        }

    val totalDuration: Long
        get() {
            // Like sessionId, an unset startTime contributes nothing, leaving just baseDuration.
            val elapsed = if (startTime > 0) ServerTimeClock.getServerTime() - startTime else 0L
            return baseDuration + elapsed
        }

    companion object {
        private lateinit var logPrefix: String
        private lateinit var sessionLogPrefix: String
        private lateinit var prefKey: String

        fun initStrings(alt: Boolean) {
            // With alt true the fields are simply assigned twice, with the same result.
            if (alt) initStrings(false)
            logPrefix = ControllerListener.decodeString("")
            sessionLogPrefix = ControllerListener.decodeString("")
            prefKey = ControllerListener.decodeString("")
        }

        init {
            initStrings(false)
        }
    }
}

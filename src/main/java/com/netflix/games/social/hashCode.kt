package com.netflix.games.social

import com.netflix.games.social.db.SocialPlayerEntry
import com.netflix.mediaclient.Log
import java.time.Instant
import java.util.concurrent.ConcurrentHashMap

/** Maps the values of the social responses to the stored forms (presence, times). */
object hashCode {
    /** The server's presence state; anything but ONLINE, a missing state included, is OFFLINE. */
    @JvmStatic
    fun getMetric(state: String?): PresenceStatus =
        if (state == PresenceStatus.ONLINE.name) PresenceStatus.ONLINE else PresenceStatus.OFFLINE

    /** When an offline player was last seen ([updatedAt] of the presence); null for an online player. */
    @JvmStatic
    fun getMetric(presence: PresenceStatus, updatedAt: String): Long? =
        if (presence == PresenceStatus.OFFLINE) CompositeMetrics(updatedAt) else null

    /** An ISO-8601 time in epoch milliseconds; null when there is none (the callers pass "null" then). */
    @JvmStatic
    fun CompositeMetrics(value: String): Long? = runCatching { Instant.parse(value).toEpochMilli() }.getOrNull()

    /** The player's stored entries as the last social call left them, per player. */
    object getMetric {
        private val entries = ConcurrentHashMap<String, List<SocialPlayerEntry>>()

        @JvmStatic
        fun putMetric(list: List<SocialPlayerEntry>, playerId: String, source: String) {
            entries[playerId] = list
            Log.debug("nf_socialCache", "$source: ${list.size} entries of $playerId")
        }

        @JvmStatic
        fun getMetric(): Map<String, List<SocialPlayerEntry>> = entries
    }
}

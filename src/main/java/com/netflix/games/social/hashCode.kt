package com.netflix.games.social

import com.netflix.games.social.db.SocialEvidence
import com.netflix.games.social.db.SocialPlayerEntry
import com.netflix.games.social.db.SocialRelationship
import com.netflix.nfgsdk.internal.graphql.data.SocialPlayerParts
import com.netflix.nfgsdk.internal.graphql.data.type.FriendshipStatus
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

    /** Why a player is suggested: the evidence types the client knows, others left out. */
    @JvmStatic
    fun diff(evidence: SocialPlayerParts.Evidence): List<SocialEvidence> =
        evidence.set().mapNotNull { item -> SocialEvidence.entries.find { it.name == item.getMetric() } }

    /**
     * How a player stands to the current player: a block first, then the friendship state, else
     * suggested when there is evidence.
     */
    @JvmStatic
    fun CompositeMetrics(evidence: List<String>, blocked: Boolean, friendship: FriendshipStatus): SocialRelationship =
        when {
            blocked -> SocialRelationship.BLOCKED
            friendship == FriendshipStatus.FRIENDS -> SocialRelationship.CONNECTED
            friendship == FriendshipStatus.SENT_FRIEND_INVITE -> SocialRelationship.OUTGOING_INVITE
            friendship == FriendshipStatus.RECEIVED_FRIEND_INVITE -> SocialRelationship.INCOMING_INVITE
            evidence.isNotEmpty() -> SocialRelationship.SUGGESTED
            else -> SocialRelationship.NONE
        }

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

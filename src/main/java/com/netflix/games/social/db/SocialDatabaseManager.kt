/*
 * Keeps every stored social player in one immutable map inside a MutableStateFlow, keyed by the
 * (owner ucid, player ucid) pair. Every write goes through update, which copies the map, applies
 * the change and publishes it with compareAndSet, retrying when another writer got there first.
 * Readers take the current snapshot, and observers get flows mapped over it. The real-time events
 * only change entries that are already stored.
 */
package com.netflix.games.social.db

import com.netflix.games.social.PresenceStatus
import com.netflix.games.social.network.wtf
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.games.social.ui.models.toPlayerStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

/**
 * The stored social players, one entry per (owner, player), kept in memory for the session; the
 * lists the screens observe are flows over it.
 */
class SocialDatabaseManager : SocialDatabaseEventsApi {
    private val entries = MutableStateFlow<Map<Pair<String, String>, SocialPlayerEntry>>(emptyMap())

    /**
     * The block may run more than once: if another writer publishes between the read and
     * compareAndSet, the copy is dropped and the block runs again on the newer map, so it must
     * only touch the map it is given.
     */
    private fun update(block: (MutableMap<Pair<String, String>, SocialPlayerEntry>) -> Unit) {
        while (true) {
            val old = entries.value
            val next = old.toMutableMap().also(block)
            if (entries.compareAndSet(old, next)) return
        }
    }

    private fun put(entry: SocialPlayerEntry) = update { it[entry.ownerUcid to entry.ucid] = entry }

    /** Changes a stored entry within one update, so a concurrent change is not overwritten; null when none is stored. */
    private fun change(key: Pair<String, String>, block: (SocialPlayerEntry) -> SocialPlayerEntry): SocialPlayerEntry? {
        var result: SocialPlayerEntry? = null
        // result is reassigned on every attempt, so a retried update returns the entry from the
        // map that was actually published; an absent key leaves the map unchanged and gives null.
        update { map ->
            result = map[key]?.let(block)
            result?.let { map[key] = it }
        }
        return result
    }

    /**
     * createdAt is filled from blockedAt. Example: a stored CONNECTED entry in
     * NOTIFIED_ON_OUTGOING_INVITE_ACCEPTED keeps that state when the server again says CONNECTED,
     * but drops to NONE if the server now says BLOCKED.
     */
    private fun wtf.toEntry(previous: SocialPlayerEntry?): SocialPlayerEntry = SocialPlayerEntry(
        ownerUcid = userId,
        ucid = putMetric,
        relationship = type,
        handle = handle,
        avatarUrl = avatarUrl,
        presence = presence,
        presenceUpdatedAt = presenceUpdatedAt,
        presenceAppTitle = presenceAppTitle,
        presenceAppId = presenceAppId,
        updatedAt = updatedAt,
        createdAt = blockedAt,
        addedAt = addedAt,
        evidence = evidence,
        source = source,
        // A player keeps the popup state it had while its relationship stays the same.
        notificationState = previous?.takeIf { it.relationship == type }?.notificationState
            ?: SocialNotificationState.NONE,
        games = games,
        cursor = cursor
    )

    /** Replaces the owner's players of [relationship] with the server's list. */
    suspend fun insertServerList(ownerUcid: String, list: List<wtf>, relationship: SocialRelationship) {
        // Every stored entry of this owner and relationship is removed first, so players missing
        // from the server list disappear. Example: stored A and B with list [B, C] leaves B, with
        // its popup state kept, and a new C. An empty list clears the relationship.
        update { map ->
            val kept = map.filterValues { it.ownerUcid == ownerUcid && it.relationship == relationship }
            kept.keys.forEach { map.remove(it) }
            list.forEach { map[it.userId to it.putMetric] = it.toEntry(kept[it.userId to it.putMetric]) }
        }
    }

    suspend fun insertServerEntry(entry: wtf) {
        update { map -> map[entry.userId to entry.putMetric] = entry.toEntry(map[entry.userId to entry.putMetric]) }
    }

    suspend fun getAllEntries(ownerUcid: String): List<SocialPlayerEntry> =
        entries.value.values.filter { it.ownerUcid == ownerUcid }

    suspend fun getEntry(ownerUcid: String, playerUcid: String): SocialPlayerEntry? = entries.value[ownerUcid to playerUcid]

    suspend fun updateEntry(entry: SocialPlayerEntry) = put(entry)

    suspend fun blockPlayer(entry: SocialPlayerEntry) = put(entry.copy(relationship = SocialRelationship.BLOCKED))

    suspend fun rejectPlayerInvite(entry: SocialPlayerEntry) = put(entry.copy(relationship = SocialRelationship.NONE))

    suspend fun reportPlayer(entry: SocialPlayerEntry) = put(entry)

    /**
     * The flow emits a freshly filtered list for every published map, including maps where only
     * other owners' entries changed.
     */
    fun getSocialPlayersFlow(ownerUcid: String, relationship: SocialRelationship): Flow<List<SocialPlayer>>? =
        entries.map { map ->
            map.values.filter { it.ownerUcid == ownerUcid && it.relationship == relationship }.map { it.toSocialPlayer() }
        }

    override suspend fun updateOnNrtsRelationEvent(
        ownerUcid: String,
        playerUcid: String,
        relationship: SocialRelationship
    ): SocialPlayerEntry? {
        // A relationship change also resets the popup state to NONE; a player that is not stored
        // gives null and nothing is written.
        return change(ownerUcid to playerUcid) { it.copy(relationship = relationship, notificationState = SocialNotificationState.NONE) }
    }

    override suspend fun updateOnNrtsPresenceEvent(
        ownerUcid: String,
        playerUcid: String,
        presence: PresenceStatus,
        updatedAt: Long,
        activeInGameId: Int?
    ): SocialPlayerEntry? {
        return change(ownerUcid to playerUcid) { it.copy(presence = presence, presenceUpdatedAt = updatedAt, presenceAppId = activeInGameId) }
    }

    private fun SocialPlayerEntry.toSocialPlayer() = SocialPlayer(
        ucid, handle, avatarUrl, presence.toPlayerStatus(), evidence, relationship,
        presenceAppTitle, presenceAppId, createdAt
    )
}

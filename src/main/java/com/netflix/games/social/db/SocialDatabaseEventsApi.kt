package com.netflix.games.social.db

import com.netflix.games.social.PresenceStatus

/** The writes the real-time social events make; each returns the updated entry, or null when the player is not stored. */
interface SocialDatabaseEventsApi {
    suspend fun updateOnNrtsRelationEvent(ownerUcid: String, playerUcid: String, relationship: SocialRelationship): SocialPlayerEntry?

    suspend fun updateOnNrtsPresenceEvent(
        ownerUcid: String,
        playerUcid: String,
        presence: PresenceStatus,
        updatedAt: Long,
        activeInGameId: Int?
    ): SocialPlayerEntry?
}

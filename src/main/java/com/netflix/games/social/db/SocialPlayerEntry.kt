package com.netflix.games.social.db

import com.netflix.games.social.PresenceStatus

/**
 * One stored player as seen by the current player [ownerUcid]: the relationship, the profile and
 * presence the server last sent, and which popup was raised for it.
 */
data class SocialPlayerEntry(
    val ownerUcid: String,
    val ucid: String,
    val relationship: SocialRelationship,
    val handle: String? = null,
    val avatarUrl: String? = null,
    val presence: PresenceStatus = PresenceStatus.OFFLINE,
    val presenceUpdatedAt: Long? = null,
    val presenceAppTitle: String? = null,
    val presenceAppId: Int? = null,
    val updatedAt: Long? = null,
    val createdAt: Long? = null,
    val addedAt: Long? = null,
    val evidence: List<SocialEvidence> = emptyList(),
    val source: String? = null,
    val notificationState: SocialNotificationState = SocialNotificationState.NONE,
    val games: List<String> = emptyList(),
    val cursor: String? = null
)

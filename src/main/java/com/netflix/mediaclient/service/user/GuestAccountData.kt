package com.netflix.mediaclient.service.user

/**
 * The guest account played on this device before sign-in: kept for the primary profile of a
 * non-registered member, so its progress can be transferred to a member's profile.
 */
data class GuestAccountData(
    val guestPlayerId: String,
    val guestName: String?,
)

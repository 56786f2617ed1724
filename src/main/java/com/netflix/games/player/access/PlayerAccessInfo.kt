/*
 * Identifies a player by id with an optional membership status. Data-class equality compares both
 * fields.
 */
package com.netflix.games.player.access

data class PlayerAccessInfo(
    val playerId: String,
    val membershipStatus: MembershipStatus? = null
)

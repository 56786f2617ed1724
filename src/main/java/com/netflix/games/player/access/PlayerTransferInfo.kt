/*
 * Links a member player id to a guest player id, with a flag for whether the transfer runs from
 * the guest.
 */
package com.netflix.games.player.access

data class PlayerTransferInfo(
    val memberPlayerId: String,
    val guestPlayerId: String,
    val transferFromGuest: Boolean
)

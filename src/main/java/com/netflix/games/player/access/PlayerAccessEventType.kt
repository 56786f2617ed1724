package com.netflix.games.player.access

/**
 * How the player's access changed.
 */
enum class PlayerAccessEventType {
    ACCESS_GAINED,
    ACCESS_LOST,
    PLAYER_SWITCHED,
    MEMBERSHIP_STATUS_CHANGED,
}

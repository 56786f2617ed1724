/*
 * Pairs the current and previous player access info and classifies the change between them.
 */
package com.netflix.games.player.access

data class PlayerAccessEvent(
    val current: PlayerAccessInfo?,
    val previous: PlayerAccessInfo?
) {

    /**
     * Checks run in order. A null current means lost, even if previous is also null. A null
     * previous means gained. The same id with a different membership status is a status change.
     * Anything else, including identical info, is PLAYER_SWITCHED.
     */
    fun eventType(): PlayerAccessEventType {
        if (current == null) {
            return PlayerAccessEventType.ACCESS_LOST
        }
        if (previous == null) {
            return PlayerAccessEventType.ACCESS_GAINED
        }
        if (previous.playerId == current.playerId &&
            previous.membershipStatus != current.membershipStatus
        ) {
            return PlayerAccessEventType.MEMBERSHIP_STATUS_CHANGED
        }
        return PlayerAccessEventType.PLAYER_SWITCHED
    }
}

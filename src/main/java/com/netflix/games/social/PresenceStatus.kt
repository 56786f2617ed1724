package com.netflix.games.social

/** Whether a player is online. */
enum class PresenceStatus {
    ONLINE,
    OFFLINE
}

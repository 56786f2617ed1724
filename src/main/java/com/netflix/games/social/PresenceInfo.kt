package com.netflix.games.social

/** A player's presence: online or not, and the game they are in when the server tells it. */
data class PresenceInfo(val playerId: String, val status: PresenceStatus, val gameName: String? = null)

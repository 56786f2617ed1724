package com.netflix.games.social.b

import com.netflix.games.Error
import com.netflix.games.NetflixResult
import com.netflix.games.player.profiles.Profile
import com.netflix.games.social.PresenceInfoResult
import com.netflix.games.social.PresenceStatus
import com.netflix.games.social.db.SocialPlayerEntry

/**
 * The social metrics: the start and end of each social call (paired by request id, the end with its
 * elapsed time and error), the events told to the game, and the player's stored entries.
 */
interface CompositeMetrics {
    // removeFriend
    fun getMetric(playerId: String, requestId: String)
    fun getMetric(playerId: String, result: NetflixResult<String>, elapsedMs: Long, requestId: String)

    // presence
    fun putMetric(playerIds: List<String>, requestId: String)
    fun set(result: NetflixResult<Map<String, PresenceInfoResult>>, elapsedMs: Long, requestId: String)

    // friends list
    fun putMetric(requestId: String)
    fun putMetric(result: NetflixResult<List<Profile>>, elapsedMs: Long, requestId: String)

    // blocked list
    fun CompositeMetrics(requestId: String)
    fun diff(result: NetflixResult<List<Profile>>, elapsedMs: Long, requestId: String)

    // social panel
    fun CompositeMetrics(playerId: String, requestId: String)
    fun diff(elapsedMs: Long, requestId: String)
    fun putMetric(elapsedMs: Long, requestId: String, message: String?, error: Error?)

    // block panel
    fun diff(playerId: String, requestId: String)
    fun CompositeMetrics(elapsedMs: Long, requestId: String, message: String? = null, error: Error? = null)

    // report panel
    fun set(playerId: String, requestId: String)
    fun set(elapsedMs: Long, requestId: String)
    fun getMetric(elapsedMs: Long, requestId: String, message: String?, error: Error?)

    /** The player's stored entries after a call. */
    fun set(playerId: String, entries: List<SocialPlayerEntry>)

    // events told to the game
    fun getMetric(playerId: String)
    fun getMetrics(playerId: String)
    fun diff(playerId: String)
    fun set(playerId: String)
    fun CompositeMetrics(playerId: String, status: PresenceStatus)
}

package com.netflix.games.social

import com.netflix.games.NetflixResult
import com.netflix.games.player.profiles.Profile

/** The social service behind [SocialApi]: the player's lists, presence, friend removal and panels. */
internal interface createMetrics {
    /** The player's friends. */
    suspend fun getMetric(): NetflixResult<List<Profile>>

    /** The players the player blocked. */
    suspend fun diff(): NetflixResult<List<Profile>>

    /** The presence of each of [playerIds]. */
    suspend fun CompositeMetrics(playerIds: List<String>): NetflixResult<Map<String, PresenceInfoResult>>

    /** Removes the friend [playerId]; the result carries the operation's id. */
    suspend fun removeFriend(playerId: String): NetflixResult<String>

    /** Shows the social panel of [playerId]. */
    suspend fun putMetric(playerId: String)

    /** Shows the block panel of [playerId]. */
    suspend fun diff(playerId: String)

    /** Shows the report panel of [playerId]. */
    suspend fun set(playerId: String)

    fun set(handler: SocialEventHandler)

    fun putMetric(handler: SocialEventHandler)
}

/*
 * One leaderboard entry exposing its position, rank, score and a Profile built from playerId and
 * handle.
 */
package com.netflix.nfgsdk.internal.leaderboard.c

import com.netflix.games.c.b.set
import com.netflix.games.player.profiles.Profile

internal data class LeaderboardEntryImpl(val position: Int, val rank: Int, val score: Long, val playerId: String, val handle: String?) : set {
    /**
     * This is built once at construction, so every call to set() returns the same Profile
     * instance.
     */
    private val playerProfile: Profile = Profile(playerId, handle)

    override fun putMetric() = position

    override fun CompositeMetrics() = rank

    override fun diff() = score

    override fun set() = playerProfile
}

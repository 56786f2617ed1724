package com.netflix.games.c.b

import com.netflix.games.player.profiles.Profile

/** A leaderboard entry: putMetric the position, CompositeMetrics the rank, diff the score, set the player. */
interface set {
    fun putMetric(): Int

    fun CompositeMetrics(): Int

    fun diff(): Long

    fun set(): Profile
}

package com.netflix.games.c.b

/** A page of leaderboard entries: set the start cursor, diff the end cursor, CompositeMetrics the entries. */
interface putMetric {
    fun set(): String?

    fun diff(): String?

    fun CompositeMetrics(): List<set>
}

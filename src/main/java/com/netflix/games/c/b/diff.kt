package com.netflix.games.c.b

/** A leaderboard's info: putMetric the name, CompositeMetrics the entry count. */
interface diff {
    fun putMetric(): String?

    fun CompositeMetrics(): Int
}

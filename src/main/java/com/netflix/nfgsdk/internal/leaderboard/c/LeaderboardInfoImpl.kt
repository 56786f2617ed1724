/*
 * Leaderboard metadata where only the name and count are returned through the overrides, and the
 * dates stay plain properties.
 */
package com.netflix.nfgsdk.internal.leaderboard.c

import com.netflix.games.c.b.diff

internal data class LeaderboardInfoImpl(val leaderboardName: String?, val count: Int, val nextStartDate: String?, val startDate: String?) : diff {
    override fun putMetric() = leaderboardName

    override fun CompositeMetrics() = count
}

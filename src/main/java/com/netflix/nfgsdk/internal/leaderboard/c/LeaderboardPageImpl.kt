/*
 * One page of leaderboard entries, with start and end cursors and next and previous flags; the
 * overrides return the cursors and the entry list.
 */
package com.netflix.nfgsdk.internal.leaderboard.c

import com.netflix.games.c.b.putMetric
import com.netflix.games.c.b.set

data class LeaderboardPageImpl(val startCursor: String?,
                               val endCursor: String?,
                               val hasNextPage: Boolean,
                               val hasPreviousPage: Boolean,
                               val leaderboardEntries: List<set>) : putMetric {
    override fun set() = startCursor

    override fun diff() = endCursor

    override fun CompositeMetrics() = leaderboardEntries
}

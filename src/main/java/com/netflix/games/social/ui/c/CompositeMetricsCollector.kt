package com.netflix.games.social.ui.c

import com.netflix.games.NetflixResult
import com.netflix.games.social.network.SocialOperationResult

/** Ends a friendship. */
interface CompositeMetricsCollector {
    /** Removes the friend [playerId]; the result carries the operation's id. */
    suspend fun equals(playerId: String): NetflixResult<SocialOperationResult>
}

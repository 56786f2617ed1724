package com.netflix.games.gameconfiguration.b

import com.netflix.games.NetflixResult

/**
 * Where the game configuration client gets the player's experimentation config: one request per
 * set of control params, which putMetric runs.
 */
interface CompositeMetrics {
    fun CompositeMetrics(params: Map<String, String>): Request

    interface Request {
        suspend fun putMetric(): NetflixResult<String>
    }
}

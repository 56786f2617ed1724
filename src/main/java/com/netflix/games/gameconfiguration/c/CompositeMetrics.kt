package com.netflix.games.gameconfiguration.c

import com.netflix.games.NetflixResult

/**
 * The events of an experimentation player config request: its start, and its end or error with
 * the result, the start time and the player.
 */
interface CompositeMetrics {
    fun CompositeMetrics(controlParams: String)

    fun getMetric(result: NetflixResult<String>, startTime: Long, userId: String?)

    fun putMetric(result: NetflixResult<String>, startTime: Long, userId: String?)
}

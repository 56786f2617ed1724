package com.netflix.games.a

import com.netflix.games.NetflixResult

/**
 * An SDK client that names itself (its log tag) and logs through its logger: each call as it comes
 * in, each result as it goes back (an error where it failed).
 */
interface diff {
    fun putMetric(): String

    /** The client's logger; the SDK's logger writes to the Android log. */
    fun set(): getMetric = object : getMetric {}

    fun CompositeMetrics(msg: String) = set().debug(putMetric(), msg)

    fun CompositeMetrics(result: NetflixResult<*>) {
        putMetric(result)
    }

    fun <T> putMetric(result: NetflixResult<T>): NetflixResult<T> {
        val error = result.error
        if (error != null) set().error(putMetric(), "failed: $error") else set().debug(putMetric(), "done")
        return result
    }
}

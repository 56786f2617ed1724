package com.netflix.games.messaging.c

import com.netflix.games.Result
import com.netflix.games.a.diff

/** Logs a typed [result] as the client logs its calls' results: the error where it failed, else done. */
internal fun <T, E> diff.putMetric(result: Result<T, E>): Result<T, E> {
    if (result is Result.Failure) set().error(putMetric(), "failed: ${result.error}") else set().debug(putMetric(), "done")
    return result
}

internal fun diff.CompositeMetrics(result: Result<*, *>) {
    putMetric(result)
}

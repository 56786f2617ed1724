package com.netflix.games.messaging.internal

import com.netflix.games.Result
import com.netflix.games.util.LoggingContext

/** Logs the error of a failed [result] under this context's tag, and hands the result back. */
internal fun <T, E> LoggingContext.logFailure(result: Result<T, E>): Result<T, E> {
    if (result is Result.Failure) logError(result.error.toString())
    return result
}

package com.netflix.games

/** The value of a success, or [default] for a failure. */
fun <T, E> unwrapOrDefault(result: Result<T, E>, default: T): T =
    if (result is Result.Success) result.value else default

/** The value of a success, or null for a failure. */
fun <T, E> unwrapOrNull(result: Result<T, E>): T? = (result as? Result.Success)?.value

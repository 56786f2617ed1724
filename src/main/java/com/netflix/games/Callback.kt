package com.netflix.games

/** Hears the result of a request of the SDK. */
fun interface Callback<T> {
    fun onResult(result: NetflixResult<T>)
}
